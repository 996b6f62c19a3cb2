// Stand-in for Minecraft's ClientPacketListener: the single-player connection, looping payloads to the server handler in-process.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;
    public ClientPacketListener(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }
    public ServerPlayer getPlayer() { return serverPlayer; }
    public void send(CustomPacketPayload payload) { PacketDistributor.deliver(PayloadRegistrar.TO_SERVER.get(payload.type().id()), payload, serverPlayer); }
}
