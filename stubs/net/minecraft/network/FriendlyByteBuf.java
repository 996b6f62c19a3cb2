// Stand-in for Minecraft's FriendlyByteBuf over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }
    /**
     * Writes three ints, where Minecraft packs the position into one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos p) { writeInt(p.getX()); writeInt(p.getY()); writeInt(p.getZ()); return this; }
    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
    public void writeVec3(Vec3 v) { writeDouble(v.x); writeDouble(v.y); writeDouble(v.z); }
    public Vec3 readVec3() { return new Vec3(readDouble(), readDouble(), readDouble()); }
}
