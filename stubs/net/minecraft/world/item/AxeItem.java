// Stand-in for Minecraft's AxeItem: strips through the block's tool-modified state.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.*;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, Properties properties) { super(tier, BlockTags.MINEABLE_WITH_AXE, properties); }
    @Override public InteractionResult useOn(UseOnContext ctx) {
        // Only stripping is tried, unlike Minecraft, which also scrapes and de-waxes, plays a
        // sound, and skips when an offhand shield is held.
        BlockState stripped = ctx.getLevel().getBlockState(ctx.getClickedPos()).getToolModifiedState(ctx, ItemAbilities.AXE_STRIP, false);
        if (stripped == null) return InteractionResult.PASS;
        ctx.getLevel().setBlock(ctx.getClickedPos(), stripped, 11);
        if (ctx.getPlayer() != null) ctx.getItemInHand().hurtAndBreak(1, ctx.getPlayer(), EquipmentSlot.MAINHAND);
        return InteractionResult.sidedSuccess(ctx.getLevel().isClientSide);
    }
    @Override public boolean canPerformAction(ItemStack stack, ItemAbility ability) { return ItemAbilities.DEFAULT_AXE_ACTIONS.contains(ability); }
}
