// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType solid() { return new RenderType("solid", null); }
    public static RenderType cutout() { return new RenderType("cutout", null); }
    public static RenderType translucent() { return new RenderType("translucent", null); }
    public static RenderType entitySolid(ResourceLocation t) { return new RenderType("entity_solid", t); }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull", t); }
    /**
     * The translucent flag is ignored, so both values give equal types, unlike Minecraft.
     */
    public static RenderType beaconBeam(ResourceLocation t, boolean translucent) { return new RenderType("beacon_beam", t); }
}
