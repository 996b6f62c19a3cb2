/*
 * An axe with no behaviour of its own; its speed and damage come from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Tier;

public class DarkDiamondAxe extends AxeItem {
    public DarkDiamondAxe(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
