// Stand-in for Minecraft's Ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::fromJson, Ingredient::toJson);
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.STRING_UTF8.<Ingredient>map(s -> fromJson(com.google.gson.JsonParser.parseString(s)), i -> toJson(i).toString()).cast();
    private final List<Item> items;
    private Ingredient(List<Item> items) { this.items = List.copyOf(items); }
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }
    public static Ingredient of(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).map(ItemStack::getItem).toList()); }
    /**
     * In Minecraft the empty ingredient accepts an empty stack; here any empty stack fails.
     */
    public boolean test(ItemStack stack) { return stack != null && items.contains(stack.getItem()) && !stack.isEmpty(); }
    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    public boolean isEmpty() { return items.isEmpty(); }
    @Override public boolean equals(Object o) { return o instanceof Ingredient i && i.items.equals(items); }
    @Override public int hashCode() { return items.hashCode(); }
    private static Ingredient fromJson(JsonElement j) {
        List<Item> out = new ArrayList<>();
        // Only "item" entries are read; Minecraft also accepts "tag" entries, which here throw
        // when "item" is absent.
        for (JsonElement e : j.isJsonArray() ? j.getAsJsonArray() : List.of(j)) out.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.getAsJsonObject().get("item").getAsString())));
        return new Ingredient(out);
    }
    private static JsonElement toJson(Ingredient i) {
        JsonArray a = new JsonArray();
        for (Item item : i.items) { JsonObject o = new JsonObject(); o.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString()); a.add(o); }
        return a.size() == 1 ? a.get(0) : a;
    }
}
