// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public LocalPlayer(ClientLevel level, ClientPacketListener connection, String name) { super(level, name); this.connection = connection; }
}
