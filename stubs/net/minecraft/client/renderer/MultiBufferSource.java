// Stand-in for Minecraft's MultiBufferSource: buffer requests are recorded, nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
    class BufferSource implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();
        public VertexConsumer getBuffer(RenderType type) { requested.add(type); return new VertexConsumer() {}; }
    }
}
