// Stand-in for Minecraft's BucketItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;

public class BucketItem extends Item {
    public final Fluid content;
    public BucketItem(Fluid content, Properties properties) { super(properties); this.content = content; }
    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Reach is fixed at five blocks and placing is the only action, unlike Minecraft, which
        // uses the player's block reach and lets an empty bucket pick up fluid.
        BlockHitResult hit = level.clip(new ClipContext(player.getEyePosition(), player.getEyePosition().add(player.getLookAngle().scale(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
        if (!level.getBlockState(pos).isAir()) return InteractionResultHolder.fail(stack);
        level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
        return InteractionResultHolder.success(player.isCreative() ? stack : new ItemStack(Items.BUCKET));
    }
}
