/*
 * Choke hits a living target with magic damage on cast, then starts a PhaseBlade timer under its
 * own id. The timer drives periodic magic hits through onTick, and a final shove away from the
 * caster in onExpired.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForceChokeAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_choke");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Choke";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        // Non-living targets are skipped entirely, so no timer is started for them.
        if (!(target instanceof LivingEntity living)) {
            return;
        }

        living.hurt(level.damageSources().magic(), ForceConstants.CHOKE_INITIAL_DAMAGE);
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        if (remainingTicks <= 0 || !(target instanceof LivingEntity living)) {
            return;
        }
        // The int cast turns the float interval into a whole tick count. From 60 remaining ticks
        // with interval 20, only counts 60, 40 and 20 pass, because counts at or below zero were
        // already rejected.
        if (remainingTicks % (int) ForceConstants.CHOKE_TICK_INTERVAL != 0) {
            return;
        }
        living.hurt(player.level().damageSources().magic(), ForceConstants.CHOKE_TICK_DAMAGE);
    }

    @Override
    public void onExpired(Player player, Entity target) {
        // A strength of zero or less disables the shove; null or removed targets are skipped as
        // well.
        float pushStrength = ForceConstants.CHOKE_EXPIRE_PUSH;
        if (target != null && !target.isRemoved() && pushStrength > 0.0f) {
            PhaseBlade.applyDirectionalPush(player, target, pushStrength, ForceConstants.CHOKE_EXPIRE_LIFT);
        }
    }
}
