// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of()), BLOCK = box(0, 0, 0, 1, 1, 1);
    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }
    /**
     * Only OR works, by listing both shapes' boxes, while Minecraft handles every BooleanOp.
     */
    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op != BooleanOp.OR) throw new UnsupportedOperationException("only OR");
        List<AABB> all = new ArrayList<>(a.toAabbs()); all.addAll(b.toAabbs()); return new VoxelShape(all);
    }
    public static VoxelShape or(VoxelShape a, VoxelShape... more) { for (VoxelShape s : more) a = join(a, s, BooleanOp.OR); return a; }
}
