// Stand-in for Minecraft's Enchantment: the fields tnaf's data file sets.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public record Enchantment(String supportedItems, int getMaxLevel) {
    public static Enchantment fromJson(JsonObject o) { return new Enchantment(o.get("supported_items").getAsString(), o.get("max_level").getAsInt()); }
    /**
     * Matches a single item id only; Minecraft's supported_items may also be a tag or a list.
     */
    public boolean canEnchant(net.minecraft.world.item.ItemStack stack) { return ResourceLocation.parse(supportedItems).equals(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem())); }
}
