// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material; private final Type type;
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); this.material = material; this.type = type; }
    public Type getType() { return type; }
    public int getDefense() { return material.value().getDefense(type); }
    @Override public EquipmentSlot getEquipmentSlot(ItemStack stack) { return type.getSlot(); }
    /**
     * No BODY constant, unlike Minecraft's ArmorItem.Type, which also has one for body armour.
     */
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot getSlot() { return slot; }
    }
}
