// Stand-in for Minecraft's Fluids: empty and water.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid() {});
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Water(false));
    public static final FlowingFluid WATER = register("water", new Water(true));
    private static <T extends Fluid> T register(String id, T fluid) { return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid); }
    /**
     * getBucket is not overridden, so water gives Items.AIR here, unlike Minecraft, where water
     * gives the water bucket.
     */
    private static final class Water extends FlowingFluid {
        private final boolean source;
        Water(boolean source) { this.source = source; }
        public Fluid getFlowing() { return FLOWING_WATER; }
        public Fluid getSource() { return WATER; }
        @Override public boolean isSource(FluidState s) { return source; }
        @Override protected BlockState createLegacyBlock(FluidState s) { return Blocks.WATER.defaultBlockState(); }
    }
}
