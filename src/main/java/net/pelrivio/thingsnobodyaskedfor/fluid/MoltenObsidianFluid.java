package net.pelrivio.thingsnobodyaskedfor.fluid;

import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

/**
 * Source and flowing molten obsidian share one set of properties, which joins the fluid type, both
 * fluids, the bucket and the liquid block through their deferred holders.
 */
public final class MoltenObsidianFluid {
    public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
            ModFluids.MOLTEN_OBSIDIAN_TYPE, ModFluids.MOLTEN_OBSIDIAN, ModFluids.MOLTEN_OBSIDIAN_FLOWING)
            .bucket(ModItems.MOLTEN_OBSIDIAN_BUCKET)
            .block(ModBlocks.MOLTEN_OBSIDIAN_BLOCK);

    private MoltenObsidianFluid() {
    }

    public static class Source extends BaseFlowingFluid.Source {
        public Source() {
            super(PROPERTIES);
        }
    }

    public static class Flowing extends BaseFlowingFluid.Flowing {
        public Flowing() {
            super(PROPERTIES);
        }
    }
}
