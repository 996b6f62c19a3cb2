/*
 * Registers the crystal cave world-generation feature under the "tnaf" namespace through a
 * deferred register, which only takes effect once register has been called with the mod event bus.
 */
package net.pelrivio.thingsnobodyaskedfor.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "tnaf");

    /**
     * Exactly one CrystalCaveFeature instance is created, so its cached noise and seed are shared
     * by every placement of this feature.
     */
    public static final DeferredHolder<Feature<?>, CrystalCaveFeature> CRYSTAL_CAVE =
            FEATURES.register("crystal_cave", () -> new CrystalCaveFeature(NoneFeatureConfiguration.CODEC));

    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
