// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final Vec3i normal;
    Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }
    public Vec3i getNormal() { return normal; }
    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }
    /**
     * Up and down come back unchanged, unlike Minecraft, which throws for them.
     */
    public Direction getClockWise() { return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; }; }
    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
    public enum Axis implements StringRepresentable {
        X, Y, Z;
        public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
