// Stand-in for NeoForge's IClientFluidTypeExtensions.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    Map<FluidType, IClientFluidTypeExtensions> REGISTERED = new HashMap<>();
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};
    static IClientFluidTypeExtensions of(FluidType type) { return REGISTERED.getOrDefault(type, DEFAULT); }
    default ResourceLocation getStillTexture() { return null; }
    default ResourceLocation getFlowingTexture() { return null; }
    default ResourceLocation getOverlayTexture() { return null; }
}
