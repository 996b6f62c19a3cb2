// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem {
    /**
     * Unlike Minecraft's SwordItem, this constructor adds no Tool component, so the sword does not
     * cut cobwebs faster.
     */
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
    public static ItemAttributeModifiers createAttributes(Tier tier, int damage, float speed) { return DiggerItem.createAttributes(tier, damage, speed); }
    @Override public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
    @Override public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND); }
}
