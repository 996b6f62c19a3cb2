// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: carries the block entity's update tag.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockPos getPos, CompoundTag getTag) implements Packet<ClientGamePacketListener> {
    /**
     * Unlike Minecraft, this carries no block entity type and accepts a block entity with no
     * level.
     */
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) { return new ClientboundBlockEntityDataPacket(be.getBlockPos(), be.getUpdateTag(be.getLevel() == null ? null : be.getLevel().registryAccess())); }
}
