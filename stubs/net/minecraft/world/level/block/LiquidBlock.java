// Stand-in for Minecraft's LiquidBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
    public final FlowingFluid fluid;
    public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Always returns the source state here, while Minecraft picks the fluid state by the block's
     * LEVEL value.
     */
    @Override protected FluidState getFluidState(BlockState state) { return fluid.getSource(false); }
}
