/*
 * A plain item with no behaviour beyond the base Item.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.Item;

public class CrystalVessel extends Item {
    public CrystalVessel(Properties properties) {
        super(properties);
    }
}
