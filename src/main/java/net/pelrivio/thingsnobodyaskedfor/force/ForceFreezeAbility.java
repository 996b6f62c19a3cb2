/*
 * Freeze hits a living target with magic damage, applies Weakness and sets its frozen ticks, then
 * starts a PhaseBlade timer. Each periodic tick repeats the hit and refreshes the frost, and
 * expiry ends with the default push.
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

public class ForceFreezeAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_freeze");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Freeze";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        if (!(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(level.damageSources().magic(), ForceConstants.FREEZE_INITIAL_DAMAGE);
        // Amplifier 1 gives Weakness II, and it lasts the same 100 ticks as the frost.
        living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, ForceConstants.FREEZE_EFFECT_DURATION, ForceConstants.FREEZE_WEAKNESS_LEVEL));
        // setTicksFrozen replaces the current count instead of adding to it, so every call resets
        // the frost to 100.
        living.setTicksFrozen(ForceConstants.FREEZE_EFFECT_DURATION);
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        // A float remainder, as in crush, and counts of zero are not filtered out.
        if (remainingTicks % ForceConstants.CHOKE_TICK_INTERVAL != 0 || !(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(player.level().damageSources().magic(), ForceConstants.FREEZE_TICK_DAMAGE);
        // Refreshing every 20 ticks keeps the frost topped up between hits, so it never thaws
        // while the timer runs.
        living.setTicksFrozen(ForceConstants.FREEZE_EFFECT_DURATION);
    }

    @Override
    public void onExpired(Player player, Entity target) {
        // Uses PhaseBlade's default push, unlike choke, which supplies its own strength and lift.
        PhaseBlade.applyForcePush(player, target);
    }
}
