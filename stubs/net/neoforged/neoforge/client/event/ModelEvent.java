// Stand-in for NeoForge's ModelEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.model.geometry.*;

public abstract class ModelEvent extends Event {
    public static class RegisterGeometryLoaders extends ModelEvent implements IModBusEvent {
        /**
         * A repeated id replaces the loader here, while NeoForge throws.
         */
        public void register(ResourceLocation id, IGeometryLoader<?> loader) { GeometryLoaderManager.register(id, loader); }
    }
}
