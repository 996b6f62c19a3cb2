/*
 * Decorator over another unbaked geometry, in practice the OBJ geometry made by
 * CrystalGeometryLoader. Parent resolution and baking go straight to the wrapped geometry. The
 * baked result is then wrapped in CrystalBakedModel, so the OBJ's shape, textures and transforms
 * are kept and only its returned quads change.
 */
package net.pelrivio.thingsnobodyaskedfor.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryBakingContext;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;

public class CrystalUnbakedGeometry implements IUnbakedGeometry<CrystalUnbakedGeometry> {
    
    /**
     * Held as a wildcard type because only the interface methods bake and resolveParents are
     * called on it.
     */
    private final IUnbakedGeometry<?> baseGeometry;
    
    public CrystalUnbakedGeometry(IUnbakedGeometry<?> baseGeometry) {
        this.baseGeometry = baseGeometry;
    }
    
    @Override
    public BakedModel bake(IGeometryBakingContext context, ModelBaker baker, 
                           Function<Material, TextureAtlasSprite> spriteGetter, 
                           ModelState modelState, ItemOverrides overrides) {
        // The base geometry bakes with the same context, sprite lookup, model state and overrides
        // it would get without this wrapper.
        BakedModel baseModel = baseGeometry.bake(context, baker, spriteGetter, modelState, overrides);
        return new CrystalBakedModel(baseModel);
    }
    
    @Override
    public void resolveParents(Function<ResourceLocation, UnbakedModel> modelGetter, IGeometryBakingContext context) {
        // Forwarded so any parent models the base geometry depends on are resolved before it is
        // baked.
        baseGeometry.resolveParents(modelGetter, context);
    }
}
