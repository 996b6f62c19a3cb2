/*
 * Two-slot recipe that fuses an ingredient item with an additional item, optionally requiring a
 * minimum soul count on the additional item. matches tests both slots against their ingredients
 * and then the SOUL component. assemble copies the result and, for a PhaseBlade plus
 * KyberCrystalItem pair, carries over the blade's components and the crystal's color. The nested
 * Serializer reads recipes from data, with min_souls defaulting to 0, and sends them over the
 * network field by field.
 */
package net.pelrivio.thingsnobodyaskedfor.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.items.custom.KyberCrystalItem;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public record FusionRecipe(
        Ingredient ingredient,
        Ingredient additional,
        int minSouls,
        ItemStack result
) implements Recipe<FusionRecipeInput> {

    @Override
    public boolean matches(FusionRecipeInput input, Level level) {
        // 1. Check if the items match the ingredients
        boolean itemsMatch = ingredient.test(input.ingredient()) && additional.test(input.additional());

        if (!itemsMatch) {
            return false;
        }

        // 2. Check Soul Requirement (if any)
        // input.additional() is the item we are checking against (e.g. the crystal)
        if (minSouls > 0) {
            // Read the soul count component
            Integer souls = input.additional().get(ModDataComponents.SOUL.get());

            // Return true only if souls are present and meet the requirement
            return souls != null && souls >= minSouls;
        }

        // Reached only when min_souls is 0 or less; otherwise the soul check above decides, e.g.
        // with min_souls 5 a SOUL value of 3 or a missing component fails and a value of 5 passes.
        return true;
    }

    @Override
    public ItemStack assemble(FusionRecipeInput input, HolderLookup.Provider registries) {
        // Works on a copy so the recipe's stored result template is not altered by the component
        // changes below.
        ItemStack resultStack = result.copy();

        // 1. Copy Upgrades (Custom Name, Enchantments, Anvil Repair Cost) from the Ingredient (Blade)
        if (input.ingredient().getItem() instanceof PhaseBlade
                && input.additional().getItem() instanceof KyberCrystalItem) {
            // The blade's component patch is layered over the result's own components, so any
            // component the blade sets replaces the result's value.
            resultStack.applyComponents(input.ingredient().getComponentsPatch());

            // 2. Transfer Color from the Second Item (Crystal) to the Result
            // Unwraps the "Color" component (returns null if missing)
            TemperatureColor color = input.additional().get(ModDataComponents.COLOR.get());

            // Apply the custom color if it exists and is not NONE
            if (color != null && color != TemperatureColor.NONE) {
                // The crystal's color goes into EMBEDDED_KYBER_CRYSTAL; a missing or NONE color
                // leaves the result without it, and any other item pair gets a plain copy of the
                // result.
                resultStack.set(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get(), color);
            }
        }

        return resultStack;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Grid size plays no part; matching rests only on the two input stacks.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Returns the stored stack itself, while assemble builds each crafted output from a copy
        // of it.
        return this.result;
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipeTypes.FUSION_TYPE.get();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipeTypes.FUSION_SERIALIZER.get();
    }

    // ----- Serializer -----
    public static class Serializer implements RecipeSerializer<FusionRecipe> {

        /**
         * Field order must match the record constructor; min_souls may be omitted from recipe data
         * and then reads as 0.
         */
        public static final MapCodec<FusionRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC.fieldOf("ingredient").forGetter(FusionRecipe::ingredient),
                Ingredient.CODEC.fieldOf("additional").forGetter(FusionRecipe::additional),
                Codec.INT.optionalFieldOf("min_souls", 0).forGetter(FusionRecipe::minSouls), // <--- Load the field
                ItemStack.CODEC.fieldOf("result").forGetter(FusionRecipe::result)
        ).apply(instance, FusionRecipe::new));

        /**
         * Writes all four fields in constructor order, including min_souls as a plain int even
         * when it is 0.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, FusionRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        Ingredient.CONTENTS_STREAM_CODEC, FusionRecipe::ingredient,
                        Ingredient.CONTENTS_STREAM_CODEC, FusionRecipe::additional,
                        ByteBufCodecs.INT, FusionRecipe::minSouls,
                        ItemStack.STREAM_CODEC, FusionRecipe::result,
                        FusionRecipe::new
                );

        @Override
        public MapCodec<FusionRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, FusionRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
