// Stand-in for NeoForge's BakedModelWrapper.
package net.neoforged.neoforge.client.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;
    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }
    /**
     * Only getQuads forwards here; NeoForge's wrapper also forwards the other model methods.
     */
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand) { return originalModel.getQuads(state, side, rand); }
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource rand, ModelData data, RenderType renderType) { return originalModel.getQuads(state, side, rand, data, renderType); }
}
