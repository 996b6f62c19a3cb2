/*
 * Smite deals magic damage to a living target. On the server it also sends a bolt payload, tinted
 * with the saber color, to nearby players. Cast takes the color from the stack used, while
 * periodic ticks read it from the caster's main hand. Each bolt is also written to the log with
 * the caster's position and rotation.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.pelrivio.thingsnobodyaskedfor.Thingsnobodyaskedfor;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;
import net.pelrivio.thingsnobodyaskedfor.network.SmiteBoltPayload;

public class ForceSmiteAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_smite");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Smite";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        if (!(target instanceof LivingEntity living)) {
            return;
        }
        // Read from the stack passed to execute, before the damage is applied.
        int color = PhaseBlade.getSaberColor(stack);
        living.hurt(level.damageSources().magic(), ForceConstants.SMITE_INITIAL_DAMAGE);
        spawnLightningStrike(player, living, level, color);
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        // A float remainder like the other timed abilities, so a count of zero is not filtered
        // out.
        if (remainingTicks % ForceConstants.CHOKE_TICK_INTERVAL != 0 || !(target instanceof LivingEntity living)) {
            return;
        }
        // onTick receives no stack, so the color comes from whatever the caster holds in the main
        // hand when the tick fires.
        int color = PhaseBlade.getSaberColor(player.getMainHandItem());
        living.hurt(player.level().damageSources().magic(), ForceConstants.SMITE_TICK_DAMAGE);
        spawnLightningStrike(player, living, player.level(), color);
    }

    private void spawnLightningStrike(Player player, Entity target, Level level, int color) {
        // On a client level nothing is logged or sent, though the damage in the caller still runs.
        if (level instanceof ServerLevel serverLevel) {
            Vec3 start = casterAnchor(player);
            // The bolt ends at 70% of the target's height, for example 1.26 above the feet of a
            // 1.8-tall target.
            Vec3 end = target.position().add(0.0, target.getBbHeight() * 0.7, 0.0);
            // Logged at info level on every strike, including each periodic one.
            Thingsnobodyaskedfor.LOGGER.info("[SMITE_TRACE][SERVER][spawn] player={} pos={} eye={} yaw={} pitch={} headYaw={} bodyYaw={} casterStart={} targetEnd={} targetId={} color={}",
                    player.getName().getString(),
                    fmt(player.position()),
                    fmt(player.getEyePosition()),
                    player.getYRot(),
                    player.getXRot(),
                    player.getYHeadRot(),
                    player.yBodyRot,
                    fmt(start),
                    fmt(end),
                    target.getId(),
                    color);
            // Goes to all players within 64 blocks of the bolt start; passing null excludes
            // nobody, so the caster receives it too.
            PacketDistributor.sendToPlayersNear(serverLevel, null, start.x, start.y, start.z, 64.0,
                    new SmiteBoltPayload(player.getId(), target.getId(), start, end, color));
        }
    }

    /**
     * Three decimals per axis; used only for the log line.
     */
    private static String fmt(Vec3 v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x, v.y, v.z);
    }

    /**
     * For a 1.8-tall player the start is 1.17 above the feet, below the 1.62 eye height.
     */
    private static Vec3 casterAnchor(Player player) {
        // Entity-centered anchor at 65% of the caster's height
        return player.position().add(0.0, player.getBbHeight() * 0.65, 0.0);
    }
}
