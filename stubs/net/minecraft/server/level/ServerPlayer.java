// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    /**
     * Takes a plain name instead of Minecraft's GameProfile and client information.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level, name); this.server = server; }
    @Override public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
