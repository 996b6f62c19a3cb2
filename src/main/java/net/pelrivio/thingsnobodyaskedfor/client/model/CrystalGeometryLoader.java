/*
 * Reads a model JSON by passing it whole to NeoForge's OBJ loader, then wraps the unbaked OBJ
 * geometry in CrystalUnbakedGeometry. When that geometry is baked, the OBJ model comes out wrapped
 * in CrystalBakedModel.
 */
package net.pelrivio.thingsnobodyaskedfor.client.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;
import net.neoforged.neoforge.client.model.obj.ObjLoader;

public class CrystalGeometryLoader implements IGeometryLoader<CrystalUnbakedGeometry> {
    
    /**
     * Loader id tnaf:crystal_loader, which a model JSON names to pick this loader.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "crystal_loader");
    
    @Override
    public CrystalUnbakedGeometry read(JsonObject jsonObject, JsonDeserializationContext deserializationContext) {
        // All JSON parsing is left to the OBJ loader; this class reads no fields of its own.
        IUnbakedGeometry<?> baseGeometry = ObjLoader.INSTANCE.read(jsonObject, deserializationContext);
        return new CrystalUnbakedGeometry(baseGeometry);
    }
}
