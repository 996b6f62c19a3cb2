// Stand-in for Minecraft's BlockItem: places its block through getStateForPlacement, then setPlacedBy.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
    @Override public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
    /**
     * No placement sound, block-entity data from the stack or advancement trigger, all of which
     * Minecraft's BlockItem.place applies.
     */
    public InteractionResult place(BlockPlaceContext ctx) {
        if (!ctx.canPlace()) return InteractionResult.FAIL;
        Level level = ctx.getLevel(); BlockPos pos = ctx.getClickedPos();
        BlockState state = block.getStateForPlacement(ctx);
        if (state == null || !state.canSurvive(level, pos) || !level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        block.setPlacedBy(level, pos, state, ctx.getPlayer(), ctx.getItemInHand());
        if (ctx.getPlayer() == null || !ctx.getPlayer().isCreative()) ctx.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
