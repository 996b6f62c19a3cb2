// Stand-in for Minecraft's BlockPlaceContext: the clicked block if replaceable, else the cell beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos; private final boolean replaceClicked;
    public BlockPlaceContext(UseOnContext ctx) { this(ctx.getLevel(), ctx.getPlayer(), ctx.getHand(), ctx.getItemInHand(), ctx.getHitResult()); }
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        // Minecraft's canBeReplaced takes this context, so the held item matters, as for slabs;
        // this stub asks the state alone.
        replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced();
        pos = replaceClicked ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }
    @Override public BlockPos getClickedPos() { return pos; }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(pos).canBeReplaced(); }
}
