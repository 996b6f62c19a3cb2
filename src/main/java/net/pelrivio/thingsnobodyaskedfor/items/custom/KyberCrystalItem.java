/*
 * A plain item with no behaviour beyond the base Item.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.Item;

public class KyberCrystalItem extends Item {
    public KyberCrystalItem(Properties properties) {
        super(properties);
    }
}
