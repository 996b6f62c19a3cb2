/*
 * Fortify buffs the caster with long Slowness and strong Resistance, shoves the target, then ends
 * the grab and starts the cooldown, all in one call. It starts no timer, so its tick and expiry
 * hooks stay at their defaults.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForceFortifyAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_fortify");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Fortify";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        // Only the caster is buffed, yet a living target is still required; otherwise nothing
        // happens, not even the cooldown.
        if (!(target instanceof LivingEntity)) {
            return;
        }
        // Both effects go on the caster, using the long 200-tick slowness rather than the short
        // one.
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
                ForceConstants.FORTIFY_SLOWNESS_DURATION_LONG,
                ForceConstants.FORTIFY_SLOWNESS_LEVEL));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE,
                ForceConstants.FORTIFY_RESISTANCE_DURATION,
                ForceConstants.FORTIFY_RESISTANCE_LEVEL));
        PhaseBlade.applyForcePush(player, target);
        // The ability ends here, with release and cooldown handled immediately instead of at timer
        // expiry.
        PhaseBlade.releaseGrabAndCooldown(player, level);
    }
}
