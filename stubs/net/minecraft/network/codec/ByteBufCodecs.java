// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import static java.nio.charset.StandardCharsets.UTF_8;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * String lengths here, and ids in idMapper, are four-byte ints, where Minecraft writes
     * VarInts.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> { byte[] d = s.getBytes(UTF_8); b.writeInt(d.length); b.writeBytes(d); }, b -> { byte[] d = new byte[b.readInt()]; b.readBytes(d); return new String(d, UTF_8); });
    static <T> StreamCodec<ByteBuf, T> idMapper(java.util.function.IntFunction<T> byId, java.util.function.ToIntFunction<T> toId) { return StreamCodec.of((b, v) -> b.writeInt(toId.applyAsInt(v)), b -> byId.apply(b.readInt())); }
}
