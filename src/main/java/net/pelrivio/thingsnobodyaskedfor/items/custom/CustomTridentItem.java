/*
 * Item side of the custom trident. use starts a spear-style hold, and releaseUsing throws a
 * CustomThrownTrident on the server once the hold has lasted long enough. Each throw spends one
 * durability and, outside creative, takes the stack out of the inventory. createAttributes builds
 * the item's main-hand melee stats.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.CustomThrownTrident;

/**
 * Charged like a trident: hold use for at least THROW_THRESHOLD_TICKS, then release to throw a
 * CustomThrownTrident that carries this stack.
 */
public class CustomTridentItem extends Item {
    /**
     * 10 ticks is half a second at the normal 20 ticks per second.
     */
    public static final int THROW_THRESHOLD_TICKS = 10;

    public CustomTridentItem(Properties properties) {
        super(properties);
    }

    public static ItemAttributeModifiers createAttributes() {
        // Adds 10 to the player's base damage of 1, for 11 per hit. The speed change takes the
        // base 4 attacks per second down to 1.1. The ids reuse the base game's names for these
        // modifiers.
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), 10.0, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_speed"), -2.9, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is an hour, so in practice the hold ends only when the player lets go.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A trident one hit from breaking cannot be thrown.
        if (stack.getDamageValue() >= stack.getMaxDamage() - 1) {
            return InteractionResultHolder.fail(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        // The time held is 72000 minus timeLeft; releasing at timeLeft 71995 means 5 ticks, which
        // is too short to throw.
        if (getUseDuration(stack, entity) - timeLeft < THROW_THRESHOLD_TICKS) return;
        // The client stops here, so only the server spawns the entity and changes the stack.
        if (level.isClientSide()) return;

        // Costs one durability per throw; the slot tells the game which hand's item to break if
        // durability runs out.
        stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        CustomThrownTrident trident = new CustomThrownTrident(level, player, stack);
        // Aims along the player's view with speed 2.5 and inaccuracy 1.0.
        trident.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.5F, 1.0F);
        if (player.isCreative()) {
            // A creative throw can only be picked up by creative players, and the stack stays in
            // the inventory.
            trident.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        }
        level.addFreshEntity(trident);
        if (!player.isCreative()) {
            // The thrower loses the stack here and gets it back only by picking up the landed
            // trident.
            player.getInventory().removeItem(stack);
        }
    }
}
