// Stand-in for NeoForge's PayloadRegistrar; the handlers it records are what PacketDistributor and the client connection deliver to.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record Entry(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {}
    public static final Map<ResourceLocation, Entry> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();
    private final String version;
    public PayloadRegistrar(String version) { this.version = version; }
    /**
     * The version is never checked and a repeated id overwrites here; NeoForge negotiates versions
     * and rejects duplicates.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { TO_SERVER.put(type.id(), new Entry(codec, handler)); return this; }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { TO_CLIENT.put(type.id(), new Entry(codec, handler)); return this; }
}
