// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
    public static ResourceLocation fromNamespaceAndPath(String ns, String path) { return new ResourceLocation(ns, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, i), id.substring(i + 1)); }
    public static final com.mojang.serialization.Codec<ResourceLocation> CODEC = com.mojang.serialization.Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
    @Override public String toString() { return getNamespace + ":" + getPath; }
    /**
     * Orders by the whole namespace:path string, while Minecraft compares paths first, then
     * namespaces.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
