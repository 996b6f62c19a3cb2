// Stand-in for Minecraft's Display entities: the block display reads and writes its block_state.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
    protected Display(EntityType<?> type, Level level) { super(type, level); }
    public static class BlockDisplay extends Display {
        private BlockState blockState = Blocks.AIR.defaultBlockState();
        public BlockDisplay(EntityType<?> type, Level level) { super(type, level); }
        public BlockState getBlockState() { return blockState; }
        /**
         * Saves and loads only block_state; Minecraft's display entities also save their
         * transformation, billboard, brightness and other rendering data.
         */
        @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("block_state")) blockState = NbtUtils.readBlockState(tag.getCompound("block_state")); }
        @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.put("block_state", NbtUtils.writeBlockState(blockState)); }
    }
}
