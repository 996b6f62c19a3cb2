/*
 * Registers the loot item function type that SetKyberCrystalFunction reports from getType, under
 * the tnaf namespace, pairing it with that class's codec for reading the function from loot table
 * data.
 */
package net.pelrivio.thingsnobodyaskedfor.loot;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModLootFunctions {
    public static final DeferredRegister<LootItemFunctionType<?>> LOOT_FUNCTIONS =
            DeferredRegister.create(BuiltInRegistries.LOOT_FUNCTION_TYPE, "tnaf");

    public static final Supplier<LootItemFunctionType<SetKyberCrystalFunction>> SET_KYBER_CRYSTAL_COLOR =
            LOOT_FUNCTIONS.register("set_kyber_crystal_color", () ->
                    new LootItemFunctionType<>(SetKyberCrystalFunction.CODEC));

    /**
     * Must be called with the mod event bus; until then the supplier above has no registered entry
     * to return.
     */
    public static void register(IEventBus eventBus) {
        LOOT_FUNCTIONS.register(eventBus);
    }
}
