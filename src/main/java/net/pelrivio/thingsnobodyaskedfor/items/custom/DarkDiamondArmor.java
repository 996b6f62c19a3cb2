/*
 * An armor piece whose protection, toughness and slot come only from the material holder and Type
 * passed in.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class DarkDiamondArmor extends ArmorItem {
    public DarkDiamondArmor(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }
}
