/*
 * Wraps another baked model and rewrites every quad it returns. Both getQuads overloads ask the
 * wrapped model for its quads and pass them through applyTint, so block rendering and the
 * ModelData/RenderType path give the same result. applyTint copies each quad's vertex data, sets
 * the color of all four vertices to opaque white when the quad has the standard 32-int layout, and
 * builds a new quad with tint index 0 and ambient occlusion on. The work is redone on every call;
 * no quads are cached.
 */
package net.pelrivio.thingsnobodyaskedfor.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.BakedModelWrapper;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps the OBJ model, clones vertex data, writes opaque white color directly
 * to the vertices, and rebuilds the quads with hasAmbientOcclusion=true.
 */
public class CrystalBakedModel extends BakedModelWrapper<BakedModel> {
    
    public CrystalBakedModel(BakedModel originalModel) {
        super(originalModel);
    }
    
    @Override
    @NotNull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource rand) {
        List<BakedQuad> originalQuads = super.getQuads(state, side, rand);
        return applyTint(originalQuads);
    }
    
    @Override
    @NotNull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side,
                                    @NotNull RandomSource rand, @NotNull ModelData data, @Nullable RenderType renderType) {
        List<BakedQuad> originalQuads = super.getQuads(state, side, rand, data, renderType);
        return applyTint(originalQuads);
    }
    
    /**
     * Returns a new list of the same length and order as the input, one rebuilt quad per source
     * quad.
     */
    private List<BakedQuad> applyTint(List<BakedQuad> originalQuads) {
        if (originalQuads.isEmpty()) {
            // An empty list is handed back unchanged, so faces with no quads cost no allocation.
            return originalQuads;
        }
        
        List<BakedQuad> tintedQuads = new ArrayList<>(originalQuads.size());
        
        for (BakedQuad quad : originalQuads) {
            // The clone keeps the wrapped model's own vertex arrays untouched; only the copy is
            // changed.
            int[] vertices = quad.getVertices().clone();
            
            // Force opaque white color directly on the vertex data (4 vertices, 8 ints each, color at index 3)
            if (vertices.length == 32) {
                for (int i = 0; i < 4; i++) {
                    vertices[i * 8 + 3] = 0xFFFFFFFF;
                }
            }
            
            // Quads of any other vertex length are still rebuilt here, keeping their original
            // colors but getting tint index 0 and ambient occlusion forced on.
            tintedQuads.add(new BakedQuad(
                vertices,
                0,
                quad.getDirection(),
                quad.getSprite(),
                quad.isShade(),
                true  // hasAmbientOcclusion
            ));
        }
        
        return tintedQuads;
    }
}
