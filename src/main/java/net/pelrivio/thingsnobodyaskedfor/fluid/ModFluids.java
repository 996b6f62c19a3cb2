/*
 * Registers one fluid type plus a still and a flowing fluid under the tnaf namespace, using two
 * deferred registers. The holders resolve lazily. register(eventBus) must attach both registers to
 * the mod event bus before any holder is read.
 */
package net.pelrivio.thingsnobodyaskedfor.fluid;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "tnaf");

    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(BuiltInRegistries.FLUID, "tnaf");

    /**
     * Only the type lives in the fluid-type register; the fluids themselves go in the separate
     * fluid register below.
     */
    public static final DeferredHolder<FluidType, MoltenObsidianFluidType> MOLTEN_OBSIDIAN_TYPE = FLUID_TYPES.register("molten_obsidian", MoltenObsidianFluidType::new);

    /**
     * The source and flowing variants are separate registry entries, so their paths must differ
     * within this register.
     */
    public static final DeferredHolder<Fluid, MoltenObsidianFluid.Source> MOLTEN_OBSIDIAN = FLUIDS.register("molten_obsidian", MoltenObsidianFluid.Source::new);
    public static final DeferredHolder<Fluid, MoltenObsidianFluid.Flowing> MOLTEN_OBSIDIAN_FLOWING = FLUIDS.register("molten_obsidian_flowing", MoltenObsidianFluid.Flowing::new);



    /**
     * Without this call neither register is attached to the bus, so none of the holders above
     * become bound.
     */
    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
