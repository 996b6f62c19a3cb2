/*
 * A sword whose damage, speed and durability come only from the given Tier.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class NegatibuRuminasu extends SwordItem {
    public NegatibuRuminasu(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
