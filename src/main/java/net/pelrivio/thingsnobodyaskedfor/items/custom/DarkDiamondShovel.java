/*
 * A shovel with no behaviour of its own; its speed and damage come from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

public class DarkDiamondShovel extends ShovelItem {
    public DarkDiamondShovel(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
