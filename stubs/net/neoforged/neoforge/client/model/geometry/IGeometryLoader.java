// Stand-in for NeoForge's IGeometryLoader.
package net.neoforged.neoforge.client.model.geometry;

import com.google.gson.*;

public interface IGeometryLoader<T extends IUnbakedGeometry<T>> {
    T read(JsonObject json, JsonDeserializationContext context);
}
