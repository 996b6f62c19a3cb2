// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> type) { EntityRendererProvider<T> p = (EntityRendererProvider<T>) PROVIDERS.get(type); return p == null ? null : p.create(new EntityRendererProvider.Context()); }
}
