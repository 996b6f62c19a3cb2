// Stand-in for Minecraft's Tiers: the diamond tier.
package net.minecraft.world.item;

import net.minecraft.tags.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public enum Tiers implements Tier {
    DIAMOND;
    public int getUses() { return 1561; }
    public float getSpeed() { return 8.0F; }
    public float getAttackDamageBonus() { return 3.0F; }
    public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_DIAMOND_TOOL; }
    public int getEnchantmentValue() { return 10; }
    public Ingredient getRepairIngredient() { return Ingredient.of(Items.DIAMOND); }
}
