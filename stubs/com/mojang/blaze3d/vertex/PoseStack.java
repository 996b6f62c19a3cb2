// Stand-in for Mojang's PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.*;

public class PoseStack {
    private final ArrayDeque<Matrix4f> stack = new ArrayDeque<>(java.util.List.of(new Matrix4f()));
    /**
     * Returns a bare Matrix4f, whereas Minecraft's returns a Pose that also holds a normal matrix.
     */
    public Matrix4f last() { return stack.getLast(); }
    public void pushPose() { stack.addLast(new Matrix4f(last())); }
    public void popPose() { stack.removeLast(); }
    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }
    public void mulPose(Quaternionf q) { last().rotate(q); }
    public boolean clear() { return stack.size() == 1; }
}
