// Stand-in for NeoForge's PacketDistributor: delivers in-process through an encode/decode round trip to the registered client handler, for the local client's player only.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload) {
        for (Player p : level.players())
            if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius) sendToPlayer((ServerPlayer) p, payload);
    }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        // Unlike NeoForge, which sends over the player's connection, this stub hands the payload
        // straight to the local client's registered handler and silently drops it for any other
        // player.
        if (mc.getConnection() != null && mc.getConnection().getPlayer() == player) deliver(PayloadRegistrar.TO_CLIENT.get(payload.type().id()), payload, mc.player);
    }
    @SuppressWarnings("unchecked")
    public static void deliver(PayloadRegistrar.Entry entry, CustomPacketPayload payload, Player receiver) {
        if (entry == null) throw new IllegalStateException("No handler registered for " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        StreamCodec<RegistryFriendlyByteBuf, Object> codec = (StreamCodec<RegistryFriendlyByteBuf, Object>) entry.codec();
        codec.encode(buf, payload);
        ((IPayloadHandler<Object>) entry.handler()).handle(codec.decode(buf), () -> receiver);
    }
}
