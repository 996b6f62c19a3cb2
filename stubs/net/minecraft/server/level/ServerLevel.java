// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }
    public MinecraftServer getServer() { return server; }
    public long getSeed() { return server.getSeed(); }
    public ServerLevel getLevel() { return this; }
}
