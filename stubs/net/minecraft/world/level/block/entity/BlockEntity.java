// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type; protected final BlockPos worldPosition; private BlockState blockState; protected Level level; private boolean remove; private int changes;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; this.blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    /**
     * This only counts the change and rereads the state from the level, while Minecraft marks the
     * chunk unsaved and updates neighbouring comparators.
     */
    public void setChanged() { changes++; if (level != null) blockState = level.getBlockState(worldPosition); }
    /**
     * Only bumps the counter here, with no comparator update.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) { if (level.getBlockEntity(pos) != null) level.getBlockEntity(pos).changes++; }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { loadAdditional(tag, registries); }
    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) { CompoundTag t = new CompoundTag(); saveAdditional(t, registries); return t; }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
}
