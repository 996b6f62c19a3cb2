/*
 * Registers the extermination effect's codec in the enchantment entity effect type registry under
 * the "tnaf" namespace. It also exposes a resource key for the enchantment of the same name.
 * register must be given the mod event bus, or the deferred entry is never created.
 */
package net.pelrivio.thingsnobodyaskedfor.enchantment;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers all enchantment entity effects for TNAF.
 */
public class ModEnchantmentEffects {

    /**
     * This is only a key for looking up the enchantment; nothing in this class registers the
     * enchantment itself.
     */
    public static final ResourceKey<Enchantment> EXTERMINATION_KEY =
            ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("tnaf", "extermination"));

    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENCHANTMENT_ENTITY_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "tnaf");

    /**
     * The holder resolves only after the registry event has run, so calling get() earlier fails.
     */
    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>,
            MapCodec<ExterminationEffect>> EXTERMINATION =
            ENCHANTMENT_ENTITY_EFFECTS.register("extermination", () -> ExterminationEffect.CODEC);

    public static void register(IEventBus eventBus) {
        ENCHANTMENT_ENTITY_EFFECTS.register(eventBus);
    }
}
