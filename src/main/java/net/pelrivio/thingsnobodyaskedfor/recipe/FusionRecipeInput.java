/*
 * Holds the two stacks a fusion recipe tests, exposing them at indexes 0 and 1; any other index
 * yields ItemStack.EMPTY, and the size is fixed at two.
 */
package net.pelrivio.thingsnobodyaskedfor.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record FusionRecipeInput(ItemStack ingredient, ItemStack additional) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        return switch (index) {
            case 0 -> ingredient;
            case 1 -> additional;
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public int size() {
        return 2;
    }
}
