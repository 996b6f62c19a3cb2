/*
 * Watches left mouse presses on the client. When the player is crouching while using the Phase
 * Blade held in the main hand, it sends a ForceAbilityPayload asking the server to run the force
 * ability. The event is never cancelled, so the normal left-click action still follows the
 * payload.
 */
package net.pelrivio.thingsnobodyaskedfor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;
import net.pelrivio.thingsnobodyaskedfor.network.ForceAbilityPayload;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "tnaf", value = Dist.CLIENT)
public class ClientInputHandler {

    @SubscribeEvent
    public static void onMouseButton(InputEvent.MouseButton.Pre event) {
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;
        if (event.getAction() != GLFW.GLFW_PRESS) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;

        ItemStack main = player.getMainHandItem();
        if (!(main.getItem() instanceof PhaseBlade)) return; // only the Phase Blade triggers the ability

        boolean sneaking = player.isCrouching();
        // Compares stack identity, so only use of this exact main-hand stack counts, not an equal
        // stack in the off hand.
        boolean usingThisItem = player.isUsingItem() && player.getUseItem() == main;

        if (sneaking && usingThisItem && mc.getConnection() != null) {
            mc.getConnection().send(new ForceAbilityPayload());
        }
    }
}
