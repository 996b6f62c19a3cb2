/*
 * A pickaxe with no behaviour of its own; its mining speed and damage come from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

public class DarkDiamondPickaxe extends PickaxeItem {
    public DarkDiamondPickaxe(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
