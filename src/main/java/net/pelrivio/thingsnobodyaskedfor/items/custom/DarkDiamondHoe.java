/*
 * A hoe with no behaviour of its own; its speed and damage come from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Tier;

public class DarkDiamondHoe extends HoeItem {
    public DarkDiamondHoe(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
