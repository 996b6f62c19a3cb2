/*
 * Routes player events into PhaseBlade's grab and force-power logic. On logout or death, it clears
 * whatever PhaseBlade records for that player's UUID in every server level. Each post-tick, it
 * asks PhaseBlade to release a grab whose blade is gone. A server-side attack with a PhaseBlade in
 * the main hand may trigger the force power, and when it does, the normal attack is cancelled.
 */
package net.pelrivio.thingsnobodyaskedfor.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

@EventBusSubscriber(modid = "tnaf")
public class PlasmaBladeGrabHandler {

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            // Every level is scanned, so no level keeps an entry for this UUID.
            for (ServerLevel level : sp.getServer().getAllLevels()) {
                PhaseBlade.clearHeldByForPlayer(level, sp.getUUID());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            for (ServerLevel level : sp.getServer().getAllLevels()) {
                PhaseBlade.clearHeldByForPlayer(level, sp.getUUID());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // This runs every tick on both sides, with no side or item check here.
        PhaseBlade.releaseGrabIfBladeLost(event.getEntity());
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        if (!(player.getMainHandItem().getItem() instanceof PhaseBlade)) return;

        if (PhaseBlade.tryTriggerForcePowerFromAttack(player, event.getTarget())) {
            // Cancelling the event stops the normal attack from going through once the force power
            // has fired.
            event.setCanceled(true);
        }
    }
}
