// Stand-in for Minecraft's EnchantedItemInUse.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks the onBreak callback that Minecraft's record carries.
 */
public record EnchantedItemInUse(ItemStack itemStack, EquipmentSlot inSlot, LivingEntity owner) {
}
