/*
 * A sword that can be raised like a shield. use starts holding it and shows the block pose.
 * canPerformAction then reports the default shield actions, which is how the game decides that the
 * held item blocks.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * A sword that blocks like a shield while it is being used, as the Phase Blade does.
 */
public class NegatibuRuminasuZaVoido extends SwordItem {
    public NegatibuRuminasuZaVoido(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        player.startUsingItem(usedHand);
        // Reports SUCCESS on both sides, so the hand swings on the client too.
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, player.getItemInHand(usedHand));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is an hour, so the guard stays up until the player releases.
        return 72000;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        // Only shield actions are reported; super is not consulted, so default sword actions such
        // as sweeping return false.
        return ItemAbilities.DEFAULT_SHIELD_ACTIONS.contains(itemAbility);
    }
}
