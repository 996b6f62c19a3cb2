// Stand-in for Minecraft's ItemOverrides.
package net.minecraft.client.renderer.block.model;

public class ItemOverrides {
    public static final ItemOverrides EMPTY = new ItemOverrides();
}
