/*
 * Infinity combines five damaging abilities. It buffs the caster with Speed and Resistance, then
 * runs choke, smite, freeze, siphon and crush against one target. It forwards every timer tick to
 * all five. The sub-abilities are fetched from ForceAbilities in a fixed order, and any that are
 * not registered come back null and are skipped.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForceInfinityAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_infinity");

    /**
     * Built fresh on each call. Choke comes from its constant and the rest through get(), so an
     * entry is null if that id is not registered.
     */
    private List<ForceAbility> getCombinedAbilities() {
        List<ForceAbility> abilities = new ArrayList<>();
        abilities.add(ForceAbilities.FORCE_CHOKE);
        abilities.add(ForceAbilities.get(ForceSmiteAbility.ID));
        abilities.add(ForceAbilities.get(ForceFreezeAbility.ID));
        abilities.add(ForceAbilities.get(ForceSiphonAbility.ID));
        abilities.add(ForceAbilities.get(ForceCrushAbility.ID));
        return abilities;
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Infinity";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ForceConstants.SPEED_DURATION, ForceConstants.SPEED_LEVEL));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ForceConstants.FORTIFY_RESISTANCE_DURATION, ForceConstants.FORTIFY_RESISTANCE_LEVEL));
        for (ForceAbility ability : getCombinedAbilities()) {
            if (ability != null) {
                // The loop runs even when the target is not living; each sub-ability then returns
                // early on its own type check.
                target.invulnerableTime = 0;
                ability.execute(player, stack, target, level);
            }
        }
        // Each sub-ability already started a timer under its own id in execute; this last call
        // starts one under Infinity's id.
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        // All five share one interval, so they hit on the same counts. At a count of 40 that is
        // 2+4+1+2+2 = 11 nominal damage, plus a 2.0 siphon heal and crush armor wear.
        for (ForceAbility ability : getCombinedAbilities()) {
            if (ability != null) {
                // Reset before each sub-ability so the combined periodic hits all apply.
                target.invulnerableTime = 0;
                ability.onTick(player, target, remainingTicks);
            }
        }
    }

    @Override
    public void onExpired(Player player, Entity target) {
        for (ForceAbility ability : getCombinedAbilities()) {
            // Choke and freeze are skipped, so their expiry pushes never fire. Smite, siphon and
            // crush keep the default no-op, so expiry does nothing with these five.
            if (ability != null && !(ability instanceof ForceChokeAbility) && !(ability instanceof ForceFreezeAbility)) {
                ability.onExpired(player, target);
            }
        }
    }
}
