// Stand-in for Minecraft's Item, with the NeoForge item extension methods tnaf overrides.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.ItemAbility;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Map<DataComponentType<?>, Object> components;
    private final Item craftingRemainingItem; private final boolean fireResistant;
    public Item(Properties properties) { components = Map.copyOf(properties.components); craftingRemainingItem = properties.craftRemainder; fireResistant = properties.fireResistant; }
    @SuppressWarnings("unchecked")
    public <T> T defaultComponent(DataComponentType<T> type) { return (T) components.get(type); }
    public Item asItem() { return this; }
    public Item getCraftingRemainingItem() { return craftingRemainingItem; }
    public String getDescriptionId() { var id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }
    /**
     * Food is ignored here, unlike Minecraft, whose base use, getUseAnimation and getUseDuration
     * start eating and give EAT and the eating time when the stack has a FOOD component.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) { return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY); }
    public int getMaxDamage(ItemStack stack) { return stack.getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean canPerformAction(ItemStack stack, ItemAbility ability) { return false; }
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        /**
         * Fewer defaults than Minecraft, whose items also start with empty lore, empty
         * enchantments and a repair cost of zero.
         */
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON, DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY));
        Item craftRemainder; boolean fireResistant;
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
        public Properties stacksTo(int n) { return component(DataComponents.MAX_STACK_SIZE, n); }
        public Properties durability(int n) { component(DataComponents.MAX_DAMAGE, n); component(DataComponents.DAMAGE, 0); return stacksTo(1); }
        public Properties attributes(ItemAttributeModifiers m) { return component(DataComponents.ATTRIBUTE_MODIFIERS, m); }
        public Properties rarity(Rarity r) { return component(DataComponents.RARITY, r); }
        /**
         * Only sets a flag that nothing here reads, unlike Minecraft, which adds the
         * FIRE_RESISTANT component.
         */
        public Properties fireResistant() { fireResistant = true; return this; }
        public Properties craftRemainder(Item item) { craftRemainder = item; return this; }
    }
}
