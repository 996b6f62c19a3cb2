// Stand-in for Minecraft's GuiGraphics: records its blits instead of drawing.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
    public final List<Blit> blits = new ArrayList<>();
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blits.add(new Blit(texture, x, y, u, v, width, height)); }
}
