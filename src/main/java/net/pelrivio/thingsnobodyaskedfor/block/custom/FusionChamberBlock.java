/*
 * Block side of the fusion chamber. Each placed block gets a FusionChamberBlockEntity, which the
 * block ticks on the server and opens as a menu when used. When the block is replaced by a
 * different block, the chamber's items are dropped into the world. Client levels get no ticker at
 * all.
 */
package net.pelrivio.thingsnobodyaskedfor.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.pelrivio.thingsnobodyaskedfor.blockentity.FusionChamberBlockEntity;
import net.pelrivio.thingsnobodyaskedfor.blockentity.ModBlockEntities;

/**
 * Holds a FusionChamberBlockEntity, ticks it on the server and opens its menu when used.
 */
public class FusionChamberBlock extends BaseEntityBlock {
    /**
     * simpleCodec builds the block from its properties alone, since the block holds no other
     * fields to save.
     */
    public static final MapCodec<FusionChamberBlock> CODEC = simpleCodec(FusionChamberBlock::new);

    public FusionChamberBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new FusionChamberBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Fuel, progress and crafting are decided only on the server.
        if (level.isClientSide()) return null;
        // createTickerHelper returns null unless the given type is FUSION_CHAMBER_BE, so only the
        // chamber's own block entity is ticked.
        return createTickerHelper(type, ModBlockEntities.FUSION_CHAMBER_BE.get(),
                (lvl, pos, st, chamber) -> chamber.serverTick(lvl, pos, st));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The menu is opened only on the server; the client still reports success below, so the
        // hand swings without opening anything locally.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof FusionChamberBlockEntity chamber) {
            // The position goes to the client so its menu finds the same block entity.
            player.openMenu(chamber, pos);
        }
        // This gives SUCCESS on the client, which swings the arm, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // If only a state property changes, the block is still the same, so the items stay put.
        // dropContents accepts the chamber because the block entity is a Container.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FusionChamberBlockEntity chamber) {
            Containers.dropContents(level, pos, chamber);
        }
        // Drops must happen before this call, since super removes the block entity and its
        // inventory with it.
        super.onRemove(state, level, pos, newState, moving);
    }
}
