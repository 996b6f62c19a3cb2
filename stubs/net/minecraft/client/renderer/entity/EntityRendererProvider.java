// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);
    class Context {
        private final EntityModelSet modelSet = new EntityModelSet();
        public ModelPart bakeLayer(ModelLayerLocation loc) { return modelSet.bakeLayer(loc); }
    }
}
