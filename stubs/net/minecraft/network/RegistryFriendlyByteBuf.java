// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Takes no RegistryAccess, unlike Minecraft's constructor.
     */
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
