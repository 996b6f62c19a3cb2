// Stand-in for Minecraft's VoxelShape: a union of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.*;

public class VoxelShape {
    private final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }
    public boolean contains(double x, double y, double z) { return boxes.stream().anyMatch(b -> b.contains(new Vec3(x, y, z))); }
    /**
     * An empty shape throws NoSuchElementException here, where Minecraft throws
     * UnsupportedOperationException.
     */
    public AABB bounds() {
        return boxes.stream().reduce((a, b) -> new AABB(Math.min(a.minX, b.minX), Math.min(a.minY, b.minY), Math.min(a.minZ, b.minZ), Math.max(a.maxX, b.maxX), Math.max(a.maxY, b.maxY), Math.max(a.maxZ, b.maxZ))).orElseThrow();
    }
}
