// Stand-in for Minecraft's RecipeManager: recipes of data/*/recipe/*.json on the classpath, each decoded by the serializer its type names.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static RecipeManager instance;
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();
    /**
     * Unlike Minecraft, where each server loads recipes on data reload, one shared instance loads
     * on the first call and is never reloaded.
     */
    public static synchronized RecipeManager get() {
        if (instance == null) {
            instance = new RecipeManager();
            ResourceManager.listJson("recipe").forEach((id, json) -> {
                JsonObject o = json.getAsJsonObject();
                RecipeSerializer<?> s = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(o.get("type").getAsString()));
                if (s != null) instance.recipes.put(id, new RecipeHolder<>(id, s.codec().decode(o)));
            });
        }
        return instance;
    }
    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }
    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (RecipeHolder<?> h : recipes.values()) if (h.value().getType() == type && ((T) h.value()).matches(input, level)) return Optional.of((RecipeHolder<T>) h);
        return Optional.empty();
    }
}
