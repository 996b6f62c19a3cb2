// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu; protected final Inventory playerInventory;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); this.menu = menu; this.playerInventory = playerInventory; }
    public T getMenu() { return menu; }
    @Override protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    /**
     * Draws only the background, whereas the game also draws slots, labels, widgets and tooltips.
     */
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
}
