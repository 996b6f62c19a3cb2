package net.pelrivio.thingsnobodyaskedfor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/**
 * Server to client: draw a smite bolt from start to end in the given colour. The entity ids let
 * the client anchor the bolt to the live caster and target when it has them.
 */
public record SmiteBoltPayload(int casterId, int targetId, Vec3 start, Vec3 end, int color) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SmiteBoltPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("tnaf", "smite_bolt"));

    public static final StreamCodec<FriendlyByteBuf, SmiteBoltPayload> STREAM_CODEC =
            StreamCodec.of(SmiteBoltPayload::write, SmiteBoltPayload::read);

    private static void write(FriendlyByteBuf buf, SmiteBoltPayload payload) {
        buf.writeInt(payload.casterId);
        buf.writeInt(payload.targetId);
        buf.writeVec3(payload.start);
        buf.writeVec3(payload.end);
        buf.writeInt(payload.color);
    }

    private static SmiteBoltPayload read(FriendlyByteBuf buf) {
        return new SmiteBoltPayload(buf.readInt(), buf.readInt(), buf.readVec3(), buf.readVec3(), buf.readInt());
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
