// Stand-in for Minecraft's ServerPlayerGameMode: a player's block breaking, which a cancelled BreakEvent stops.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel(); BlockState state = level.getBlockState(pos);
        if (state.isAir() || NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
        // Removes the block without the drops, tool wear or game-mode checks that Minecraft's
        // destroyBlock performs.
        return level.removeBlock(pos, false);
    }
}
