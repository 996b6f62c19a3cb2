// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);
    public FluidState defaultFluidState() { return defaultState; }
    public boolean isSource(FluidState state) { return false; }
    /**
     * Minecraft declares this abstract, but here every fluid waits 5 ticks.
     */
    public int getTickDelay(LevelReader level) { return 5; }
    public Item getBucket() { return Items.AIR; }
    protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    public boolean isSame(Fluid other) { return other == this; }
}
