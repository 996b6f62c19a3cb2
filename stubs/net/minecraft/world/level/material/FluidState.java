// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds only a fluid type, with no level or falling properties as in Minecraft.
 */
public class FluidState {
    private final Fluid type;
    FluidState(Fluid type) { this.type = type; }
    public Fluid getType() { return type; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public boolean isSource() { return type.isSource(this); }
    public boolean is(Fluid f) { return type == f; }
    public BlockState createLegacyBlock() { return type.createLegacyBlock(this); }
}
