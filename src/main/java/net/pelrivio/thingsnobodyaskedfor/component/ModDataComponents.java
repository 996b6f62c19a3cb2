/*
 * Declares five item data components in the tnaf namespace and hooks them to the mod bus through
 * register. Each one has a persistent codec for saving stacks and a network codec for sending
 * them. Strings travel as UTF-8 text, integers as plain ints and TemperatureColor values as their
 * ordinal.
 */
package net.pelrivio.thingsnobodyaskedfor.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

/**
 * Item data components, each saved with the stack and synced to clients.
 */
public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "tnaf");

    /**
     * Free-form string saved with Codec.STRING; nothing here limits which values are allowed.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> TYPE =
            DATA_COMPONENT_TYPES.registerComponentType("type",
                    builder -> builder.persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8));

    /**
     * On the network the constant travels as its ordinal, so the third constant goes as 2. Client
     * and server must share the enum order, and an id beyond values() throws when decoding.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<TemperatureColor>> EMBEDDED_KYBER_CRYSTAL =
            DATA_COMPONENT_TYPES.registerComponentType("embedded_kyber_crystal",
                    builder -> builder.persistent(TemperatureColor.CODEC)
                            .networkSynchronized(ByteBufCodecs.idMapper(i -> TemperatureColor.values()[i], TemperatureColor::ordinal)));

    /**
     * Uses the same ordinal mapping as EMBEDDED_KYBER_CRYSTAL.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<TemperatureColor>> COLOR =
            DATA_COMPONENT_TYPES.registerComponentType("color",
                    builder -> builder.persistent(TemperatureColor.CODEC)
                            .networkSynchronized(ByteBufCodecs.idMapper(i -> TemperatureColor.values()[i], TemperatureColor::ordinal)));

    /**
     * ByteBufCodecs.INT always writes four bytes, unlike a variable-length int.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SOUL =
            DATA_COMPONENT_TYPES.registerComponentType("soul",
                    builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> HILT =
            DATA_COMPONENT_TYPES.registerComponentType("hilt",
                    builder -> builder.persistent(Codec.STRING).networkSynchronized(ByteBufCodecs.STRING_UTF8));

    /**
     * Must receive the mod bus while the mod is being constructed, so the component types exist by
     * the time items and stacks refer to them.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
