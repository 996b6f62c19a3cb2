// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Exposes the fluid-type registry and its key, namespaced neoforge.
 */
public class NeoForgeRegistries {
    public static final Registry<FluidType> FLUID_TYPES = BuiltInRegistries.create(Keys.FLUID_TYPES);
    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_type"));
    }
}
