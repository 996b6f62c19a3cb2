/*
 * Push is a one-shot knockback. A living target is shoved away with the configured strength and
 * lift, then the grab is released and the cooldown starts.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForcePushAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_push");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Push";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        if (!(target instanceof LivingEntity)) {
            return;
        }
        // Strength 1.5 and lift 0.3, stronger than choke's expiry shove of 0.6 and 0.25.
        PhaseBlade.applyDirectionalPush(player, target, ForceConstants.PUSH_STRENGTH, ForceConstants.PUSH_LIFT);
        PhaseBlade.releaseGrabAndCooldown(player, level);
    }
}
