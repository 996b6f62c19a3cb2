/*
 * Registers the fusion chamber's block entity type in the "tnaf" namespace and ties
 * FusionChamberBlockEntity's constructor to the fusion chamber block. register must receive the
 * mod event bus for the deferred entry to be created. FUSION_CHAMBER_BE.get(), which the block
 * entity's constructor calls, only works after that.
 */
package net.pelrivio.thingsnobodyaskedfor.blockentity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "tnaf");

    public static final DeferredHolder<
                BlockEntityType<?>,
                BlockEntityType<FusionChamberBlockEntity>> FUSION_CHAMBER_BE =
                BLOCK_ENTITY_TYPES.register("fusion_chamber",
                        () -> BlockEntityType.Builder.of(
                                FusionChamberBlockEntity::new,
                                ModBlocks.FUSION_CHAMBER.get()
                        ).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
