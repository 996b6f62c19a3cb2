// Stand-in for NeoForge's ObjLoader.
package net.neoforged.neoforge.client.model.obj;

import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.geometry.IGeometryLoader;

public class ObjLoader implements IGeometryLoader<ObjModel> {
    public static final ObjLoader INSTANCE = new ObjLoader();
    /**
     * Only model and ambient_occlusion are read here; NeoForge also reads options like flip_v.
     */
    public ObjModel read(JsonObject json, JsonDeserializationContext context) { return new ObjModel(ResourceLocation.parse(json.get("model").getAsString()), !json.has("ambient_occlusion") || json.get("ambient_occlusion").getAsBoolean()); }
}
