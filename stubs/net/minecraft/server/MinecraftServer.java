// Stand-in for Minecraft's MinecraftServer: its levels, keyed by dimension, and player logout.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final long seed;
    /**
     * Always makes just the overworld, nether and end, where Minecraft loads the world's
     * dimensions.
     */
    public MinecraftServer(long seed) { this.seed = seed; for (ResourceKey<Level> k : java.util.List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(k, new ServerLevel(this, k)); }
    public long getSeed() { return seed; }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public void logout(ServerPlayer player) { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player)); player.discard(); }
    public void tick() { levels.values().forEach(ServerLevel::tick); }
}
