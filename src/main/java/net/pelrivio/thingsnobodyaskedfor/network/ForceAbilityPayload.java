/*
 * Field-less network payload identified by the tnaf:force_ability type, so its arrival alone is
 * the whole message.
 */
package net.pelrivio.thingsnobodyaskedfor.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ForceAbilityPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ForceAbilityPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("tnaf", "force_ability"));
    /**
     * The unit codec writes no bytes and decodes every packet to this one shared instance.
     */
    public static final StreamCodec<FriendlyByteBuf, ForceAbilityPayload> CODEC = StreamCodec.unit(new ForceAbilityPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
