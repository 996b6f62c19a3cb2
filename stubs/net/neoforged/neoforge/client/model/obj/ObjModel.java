// Stand-in for NeoForge's ObjModel: reads the v and f lines of the OBJ file (an optional r g b after a vertex) into unshaded quads.
package net.neoforged.neoforge.client.model.obj;

import java.io.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.*;

public class ObjModel implements IUnbakedGeometry<ObjModel> {
    public final ResourceLocation modelLocation; private final boolean ambientOcclusion;
    ObjModel(ResourceLocation modelLocation, boolean ambientOcclusion) { this.modelLocation = modelLocation; this.ambientOcclusion = ambientOcclusion; }
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> sprites, ModelState state, ItemOverrides overrides) {
        List<float[]> v = new ArrayList<>(); List<BakedQuad> quads = new ArrayList<>();
        String path = "assets/" + modelLocation.getNamespace() + "/" + modelLocation.getPath();
        // The file comes from the class path here, not from the resource manager NeoForge reads it
        // through.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(Objects.requireNonNull(getClass().getClassLoader().getResourceAsStream(path), path)))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] t = line.trim().split("\\s+");
                if (t[0].equals("v")) { float[] p = new float[6]; Arrays.fill(p, 1); for (int i = 1; i < t.length; i++) p[i - 1] = Float.parseFloat(t[i]); v.add(p); }
                // Only four-vertex faces become quads; triangles are dropped here, while NeoForge
                // turns them into quads too.
                if (t[0].equals("f") && t.length == 5) {
                    int[] data = new int[32];
                    for (int i = 0; i < 4; i++) {
                        float[] p = v.get(Integer.parseInt(t[i + 1].split("/")[0]) - 1);
                        for (int k = 0; k < 3; k++) data[i * 8 + k] = Float.floatToRawIntBits(p[k]);
                        data[i * 8 + 3] = 0xFF000000 | (int) (p[5] * 255) << 16 | (int) (p[4] * 255) << 8 | (int) (p[3] * 255);
                    }
                    quads.add(new BakedQuad(data, -1, Direction.UP, null, false, ambientOcclusion));
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return (s, side, rand) -> side == null ? quads : List.of();
    }
}
