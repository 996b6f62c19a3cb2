// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title; public int width = 427, height = 240;
    protected Screen(Component title) { this.title = title; }
    /**
     * Sets only the size, whereas the game's init also sets the client and font and clears
     * widgets.
     */
    public void init(int width, int height) { this.width = width; this.height = height; init(); }
    protected void init() {}
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
