/*
 * Registers the fusion recipe type and its serializer, each under the path fusion in its own
 * registry; FusionRecipe returns these holders from getType and getSerializer.
 */
package net.pelrivio.thingsnobodyaskedfor.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "tnaf");

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "tnaf");

    public static final DeferredHolder<RecipeType<?>, RecipeType<FusionRecipe>> FUSION_TYPE =
            RECIPE_TYPES.register("fusion", () -> new RecipeType<FusionRecipe>() {
                @Override
                public String toString() {
                    // Gives the otherwise anonymous type a string form matching its registry id.
                    return "tnaf:fusion";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, FusionRecipe.Serializer> FUSION_SERIALIZER =
            RECIPE_SERIALIZERS.register("fusion", FusionRecipe.Serializer::new);

    /**
     * Both registers must be attached to the mod event bus, or neither holder above gets a
     * registered value.
     */
    public static void register(IEventBus eventBus) {
        RECIPE_TYPES.register(eventBus);
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
