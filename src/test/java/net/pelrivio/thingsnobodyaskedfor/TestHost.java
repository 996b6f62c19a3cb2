package net.pelrivio.thingsnobodyaskedfor;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLoader;

/** Plays the host: loads the mod once, then makes levels and players as the game would. */
public final class TestHost {
    static {
        StandInLoader.load();
    }

    private TestHost() {
    }

    /** The overworld of a new server, seed 42. */
    public static ServerLevel level() {
        return new MinecraftServer(42L).overworld();
    }

    /** A survival player that has joined the level at its origin. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level.getServer(), level, "Dev");
        level.addFreshEntity(player);
        return player;
    }
}
