// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess registryAccess;
    public RegistryFriendlyByteBuf(ByteBuf source) { this(source, new RegistryAccess()); }
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess access) { super(source); this.registryAccess = access; }
    public RegistryAccess registryAccess() { return registryAccess; }
}
