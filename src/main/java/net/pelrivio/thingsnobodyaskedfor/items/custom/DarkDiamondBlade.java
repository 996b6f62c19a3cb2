/*
 * A sword with no behaviour of its own; its damage and durability come from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class DarkDiamondBlade extends SwordItem {
    public DarkDiamondBlade(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
