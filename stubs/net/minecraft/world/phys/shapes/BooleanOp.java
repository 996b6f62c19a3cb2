// Stand-in for Minecraft's BooleanOp.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp OR = (a, b) -> a || b;
    boolean apply(boolean a, boolean b);
}
