// Stand-in for Minecraft's DataComponents: the vanilla item components tnaf and the host use.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    /**
     * Plain int codecs, without Minecraft's range checks such as 1 to 99 for stack size.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT), MAX_DAMAGE = register("max_damage", Codec.INT), DAMAGE = register("damage", Codec.INT);
    /**
     * A null codec here and below, unlike Minecraft.
     */
    public static final DataComponentType<Rarity> RARITY = register("rarity", null);
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", null);
    public static final DataComponentType<Tool> TOOL = register("tool", null);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", null);
    private static <T> DataComponentType<T> register(String id, Codec<T> codec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(id), DataComponentType.<T>builder().persistent(codec).build());
    }
}
