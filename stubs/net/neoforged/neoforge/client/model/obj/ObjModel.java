// Stand-in for NeoForge's ObjModel: keeps the model location; baking yields no quads.
package net.neoforged.neoforge.client.model.obj;

import java.util.List;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

public class ObjModel implements IUnbakedGeometry<ObjModel> {
    public final ResourceLocation modelLocation;
    ObjModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> sprites, ModelState state, ItemOverrides overrides) {
        List<BakedQuad> quads = List.of();
        return (s, side, rand) -> side == null ? quads : List.of();
    }
}
