// Stand-in for NeoForge's BaseFlowingFluid: a fluid joined to its type, partner, bucket and block.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends FlowingFluid {
    private final Properties properties;
    protected BaseFlowingFluid(Properties properties) { this.properties = properties; }
    public FluidType getFluidType() { return properties.fluidType.get(); }
    public Fluid getFlowing() { return properties.flowing.get(); }
    public Fluid getSource() { return properties.still.get(); }
    @Override public Item getBucket() { return properties.bucket == null ? super.getBucket() : properties.bucket.get(); }
    /**
     * Always the block's default state here; NeoForge also sets its level from the fluid state.
     */
    @Override protected BlockState createLegacyBlock(FluidState state) { return properties.block == null ? super.createLegacyBlock(state) : properties.block.get().defaultBlockState(); }
    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) { super(properties); }
        @Override public boolean isSource(FluidState state) { return true; }
    }
    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }
    public static class Properties {
        /**
         * NeoForge's Properties also take tick rate, slope find distance, level decrease and
         * explosion resistance.
         */
        final Supplier<? extends FluidType> fluidType; final Supplier<? extends Fluid> still, flowing; Supplier<? extends Item> bucket; Supplier<? extends LiquidBlock> block;
        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) { this.fluidType = fluidType; this.still = still; this.flowing = flowing; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
    }
}
