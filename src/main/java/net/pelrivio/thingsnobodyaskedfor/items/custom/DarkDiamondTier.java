/*
 * Three tier variants that share durability, enchantability, drop rules and repair item. They
 * differ only in mining speed and bonus damage.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import java.util.function.Supplier;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

/**
 * Dark Diamond tools: past netherite, repaired with a Dark Diamond.
 */
public enum DarkDiamondTier implements Tier {
    /**
     * 4062 uses is twice netherite's 2031.
     */
    DEFAULT(4062, 12.0F, 6.0F),
    PICKAXE(4062, 14.0F, 6.0F),
    AXE(4062, 13.0F, 7.0F);

    private final int uses;
    private final float speed;
    private final float attackDamageBonus;
    /**
     * Enum constants are built when the class loads, which can be before items exist, so the
     * supplier waits until repair is checked to read the item. Each call builds a new Ingredient.
     */
    private final Supplier<Ingredient> repairIngredient = () -> Ingredient.of(ModItems.DARK_DIAMOND.get());

    DarkDiamondTier(int uses, float speed, float attackDamageBonus) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override public int getUses() { return uses; }
    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return attackDamageBonus; }
    /**
     * Shares netherite's exclusion tag, so these tools get drops from every block a netherite tool
     * can harvest.
     */
    @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
    @Override public int getEnchantmentValue() { return 22; }
    @Override public Ingredient getRepairIngredient() { return repairIngredient.get(); }
}
