/*
 * Draws the chamber texture as the background, then a fuel bar and a progress arrow cut from the
 * same texture at u 176, each sized from the menu's synced data.
 */
package net.pelrivio.thingsnobodyaskedfor.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Draws the chamber background, the burn bar that empties from the top, and the progress arrow.
 */
public class FusionChamberScreen extends AbstractContainerScreen<FusionChamberMenu> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tnaf", "textures/gui/fusion_chamber.png");

    public FusionChamberScreen(FusionChamberMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        if (menu.isBurning()) {
            int burn = menu.getBurnProgress(14);
            // The bar's bottom edge stays at y 50, and the source v follows the shrinking top.
            // With 13 of 14 pixels left, it draws from y 37 using texture rows 1 to 13.
            graphics.blit(TEXTURE, leftPos + 8, topPos + 36 + 14 - burn, 176, 14 - burn, 14, burn);
        }
        // The arrow is drawn every frame, with zero width when idle, and grows right from x 79;
        // halfway through it is 12 of 24 pixels wide.
        graphics.blit(TEXTURE, leftPos + 79, topPos + 34, 176, 14, menu.getFusionProgress(24), 17);
    }
}
