// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Display.BlockDisplay> BLOCK_DISPLAY = register("block_display", Builder.of(Display.BlockDisplay::new, MobCategory.MISC).sized(0.0F, 0.0F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    private final EntityFactory<T> factory; private final MobCategory category; private final float width, height; private final String name;
    EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name) { this.factory = factory; this.category = category; this.width = width; this.height = height; this.name = name; }
    private static <T extends Entity> EntityType<T> register(String id, Builder<T> b) { return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), b.build(id)); }
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String toShortString() { return name; }
    @Override public String toString() { return "EntityType{" + name + "}"; }
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory; private final MobCategory category; private float width = 0.6F, height = 1.8F;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float w, float h) { width = w; height = h; return this; }
        /**
         * Tracking range and update interval are dropped here, while Minecraft keeps both on the
         * built type for network tracking.
         */
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(String name) { return new EntityType<>(factory, category, width, height, name); }
    }
}
