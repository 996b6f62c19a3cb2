// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Lacks Minecraft's BODY slot and ANIMAL_ARMOR type.
     */
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.HUMANOID_ARMOR), LEGS(Type.HUMANOID_ARMOR), CHEST(Type.HUMANOID_ARMOR), HEAD(Type.HUMANOID_ARMOR);
    private final Type type;
    EquipmentSlot(Type type) { this.type = type; }
    public Type getType() { return type; }
    public boolean isArmor() { return type == Type.HUMANOID_ARMOR; }
    public enum Type { HAND, HUMANOID_ARMOR }
}
