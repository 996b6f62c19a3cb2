/*
 * Siphon drains health. Each hit deals magic damage to a living target and heals the caster by
 * that damage times the multiplier. This happens once on cast and again on each periodic tick of a
 * PhaseBlade timer under its id.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForceSiphonAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_siphon");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Siphon";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        if (!(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(level.damageSources().magic(), ForceConstants.SIPHON_INITIAL_DAMAGE);
        // The heal uses the nominal damage, not whatever hurt actually dealt, so target armor or
        // immunity does not reduce it.
        player.heal(ForceConstants.SIPHON_INITIAL_DAMAGE * ForceConstants.SIPHON_HEAL_MULTIPLIER);
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        // A float remainder, as in crush; a count of zero is not rejected and would also hit.
        if (remainingTicks % ForceConstants.CHOKE_TICK_INTERVAL != 0 || !(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(player.level().damageSources().magic(), ForceConstants.SIPHON_TICK_DAMAGE);
        player.heal(ForceConstants.SIPHON_TICK_DAMAGE * ForceConstants.SIPHON_HEAL_MULTIPLIER);
    }
}
