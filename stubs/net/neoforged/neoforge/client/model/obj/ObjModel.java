// Stand-in for NeoForge's ObjModel: keeps the model location; baking yields no quads.
package net.neoforged.neoforge.client.model.obj;

import java.util.List;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.*;

public class ObjModel implements IUnbakedGeometry<ObjModel> {
    public final ResourceLocation modelLocation;
    ObjModel(ResourceLocation modelLocation) { this.modelLocation = modelLocation; }
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, Function<Material, TextureAtlasSprite> sprites, ModelState state, ItemOverrides overrides) {
        List<BakedQuad> quads = List.of();
        return (s, side, rand) -> side == null ? quads : List.of();
    }
}
