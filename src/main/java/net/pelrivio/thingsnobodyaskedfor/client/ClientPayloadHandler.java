/*
 * Handles smite bolt payloads on the client. It logs the bolt's endpoints and the positions of the
 * caster, the target and the local player, then hands the bolt to SmiteBoltRenderer for drawing.
 * The work is queued with enqueueWork so that entity lookups and renderer state are touched on the
 * main client thread rather than the network thread.
 */
package net.pelrivio.thingsnobodyaskedfor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.pelrivio.thingsnobodyaskedfor.Thingsnobodyaskedfor;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.SmiteBoltRenderer;
import net.pelrivio.thingsnobodyaskedfor.network.SmiteBoltPayload;

public class ClientPayloadHandler {

    public static void handleSmiteBolt(SmiteBoltPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            LocalPlayer localPlayer = mc.player;
            // getEntity returns null for an entity the client level doesn't hold, and the level
            // itself may be null. Both cases log "null", and the bolt is still added using the
            // payload's own start and end points.
            Entity caster = mc.level != null ? mc.level.getEntity(payload.casterId()) : null;
            Entity target = mc.level != null ? mc.level.getEntity(payload.targetId()) : null;

            Thingsnobodyaskedfor.LOGGER.info(
                    "[SMITE_TRACE][CLIENT][payload] localPlayer={} localPos={} localEye={} yaw={} pitch={} payloadStart={} payloadEnd={} casterId={} casterPos={} targetId={} targetPos={} color={}",
                    localPlayer != null ? localPlayer.getName().getString() : "null",
                    localPlayer != null ? fmt(localPlayer.position()) : "null",
                    localPlayer != null ? fmt(localPlayer.getEyePosition()) : "null",
                    localPlayer != null ? localPlayer.getYRot() : Float.NaN,
                    localPlayer != null ? localPlayer.getXRot() : Float.NaN,
                    fmt(payload.start()),
                    fmt(payload.end()),
                    payload.casterId(),
                    caster != null ? fmt(caster.position()) : "null",
                    payload.targetId(),
                    target != null ? fmt(target.position()) : "null",
                    payload.color()
            );

            SmiteBoltRenderer.addBolt(payload.casterId(), payload.targetId(), payload.start(), payload.end(), payload.color());
        });
    }

    private static String fmt(Vec3 v) {
        // Prints three decimals per axis, so (1.5, 64, -2.25) becomes (1.500, 64.000, -2.250).
        return String.format("(%.3f, %.3f, %.3f)", v.x, v.y, v.z);
    }
}
