// Stand-in for Minecraft's EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    protected EntityModel() { super(RenderType::entityCutoutNoCull); }
}
