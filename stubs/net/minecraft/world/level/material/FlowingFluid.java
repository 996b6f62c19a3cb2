// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState(); }
    /**
     * Level and falling are ignored and the default state is returned, unlike Minecraft, which
     * sets both.
     */
    public FluidState getFlowing(int level, boolean falling) { return getFlowing().defaultFluidState(); }
    @Override public boolean isSame(Fluid other) { return other == getSource() || other == getFlowing(); }
}
