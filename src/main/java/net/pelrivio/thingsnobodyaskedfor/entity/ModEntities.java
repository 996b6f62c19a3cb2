/*
 * Declares three entity types under "tnaf" through one deferred register: the thrown trident that
 * ExterminationEffect spawns, and two monster types. register(eventBus) has to run during mod
 * setup. Without it, holders such as CUSTOM_THROWN_TRIDENT cannot resolve when get() is called at
 * spawn time.
 */
package net.pelrivio.thingsnobodyaskedfor.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.CustomThrownTrident;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.LostGodEntity;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.TmepEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "tnaf");

    /**
     * The hitbox is a 0.5 cube, clients track it only within 4 chunks, and its position is synced
     * every 20 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<CustomThrownTrident>> CUSTOM_THROWN_TRIDENT =
            ENTITY_TYPES.register("custom_thrown_trident", () -> EntityType.Builder
                    .<CustomThrownTrident>of(CustomThrownTrident::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(4)
                    .updateInterval(20)
                    .build("custom_thrown_trident")
    );

    /**
     * This type shares its 0.9x2.4 size with LOST_GOD, but syncs every 10 ticks where LOST_GOD
     * syncs every 4.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TmepEntity>> TMEP =
            ENTITY_TYPES.register("tmep", () -> EntityType.Builder.of(TmepEntity::new, MobCategory.MONSTER)
                    .sized(0.9f, 2.4f).clientTrackingRange(16).updateInterval(10).build("tmep"));

    public static final DeferredHolder<EntityType<?>, EntityType<LostGodEntity>> LOST_GOD =
            ENTITY_TYPES.register("lost_god", () -> EntityType.Builder.of(LostGodEntity::new, MobCategory.MONSTER)
                    .sized(0.9f, 2.4f).clientTrackingRange(16).updateInterval(4).build("lost_god"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
