/*
 * A single-constant tier with 6000 uses, mining speed 20 and high enchantability, repaired with
 * Ancient Bone.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

/**
 * The Ancient Pickaxe's tier, repaired with Ancient Bone.
 */
public enum AncientPickaxeTier implements Tier {
    PICKAXE;

    @Override public int getUses() { return 6000; }
    @Override public float getSpeed() { return 20.0F; }
    @Override public float getAttackDamageBonus() { return 6.0F; }
    /**
     * Uses netherite's exclusion tag, so this tier gets drops from every block a netherite tool
     * can harvest.
     */
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
    @Override public int getEnchantmentValue() { return 25; }
    /**
     * The item holder is read only when repair is checked, after the items are registered.
     */
    @Override public Ingredient getRepairIngredient() { return Ingredient.of(ModItems.ANCIENT_BONE.get()); }
}
