/*
 * A pickaxe item with no behaviour of its own; its speed, damage and durability come from the
 * given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

public class AncientPickaxe extends PickaxeItem {
    public AncientPickaxe(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
