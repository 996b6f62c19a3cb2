/*
 * Contract for a force ability: execute runs it once against a target. The tick and expiry hooks
 * do nothing by default, so one-shot abilities only implement execute, while timed ones override
 * them to act each tick and at the end.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ForceAbility {
    ResourceLocation id();
    String displayName();
    void execute(Player player, ItemStack stack, Entity target, Level level);

    default void onTick(Player player, Entity target, int remainingTicks) {
    }

    default void onExpired(Player player, Entity target) {
    }
}
