// Stand-in for Minecraft's ItemStack: an item, a count and a component patch over the item's defaults.
package net.minecraft.world.item;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::fromJson, ItemStack::toJson);
    /**
     * Sent as JSON text, unlike Minecraft, which writes the count, item id and component patch as
     * binary fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.<ItemStack>map(s -> fromJson(JsonParser.parseString(s)), s -> toJson(s).toString()).cast();
    private final Item item; private int count; private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public ItemStack(Holder<Item> item) { this(item.value()); }
    public Item getItem() { return item == null || count <= 0 ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public ItemStack split(int n) { ItemStack s = copyWithCount(Math.min(n, getCount())); shrink(s.getCount()); return s; }
    public boolean is(Item i) { return getItem() == i; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int c) { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, c); s.patch.putAll(patch); return s; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { Optional<?> o = patch.get(type); return o != null ? (T) o.orElse(null) : isEmpty() ? null : getItem().defaultComponent((DataComponentType<T>) type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T def) { T v = get(type); return v != null ? v : def; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
    /**
     * Always writes a patch entry, even when the value equals the item default, unlike Minecraft,
     * which drops the entry then; so a stack set back to its default no longer matches a fresh one
     * in isSameItemSameComponents.
     */
    public <T> T set(DataComponentType<? super T> type, T value) { T old = (T) get(type); patch.put(type, Optional.ofNullable(value)); return old; }
    public <T> T remove(DataComponentType<? extends T> type) { T old = get(type); patch.put(type, Optional.empty()); return old; }
    public DataComponentPatch getComponentsPatch() { return new DataComponentPatch(patch); }
    public void applyComponents(DataComponentPatch p) { patch.putAll(p.entries()); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public int getMaxDamage() { return getItem().getMaxDamage(this); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int d) { set(DataComponents.DAMAGE, Math.clamp(d, 0, getMaxDamage())); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    /**
     * Unbreaking, the break sound and the break event are skipped, unlike Minecraft, which first
     * scales the damage by enchantments and runs only on the server.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || entity instanceof Player p && p.isCreative()) return;
        int d = getDamageValue() + amount;
        if (d >= getMaxDamage()) { shrink(1); set(DataComponents.DAMAGE, 0); } else setDamageValue(d);
    }
    public ItemAttributeModifiers getAttributeModifiers() { return getItem().getDefaultAttributeModifiers(this); }
    public int getEnchantmentLevel(Holder<Enchantment> e) { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).getLevel(e); }
    public void enchant(Holder<Enchantment> e, int level) { set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(e, level)); }
    public Component getHoverName() { return getItem().getName(this); }
    /**
     * Only the name and appendHoverText lines, unlike Minecraft, which also adds enchantment,
     * attribute and advanced lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext ctx, Player player, TooltipFlag flag) { List<Component> l = new ArrayList<>(List.of(getHoverName())); getItem().appendHoverText(this, ctx, l, flag); return l; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { getItem().inventoryTick(this, level, entity, slot, selected); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public boolean hurtEnemy(LivingEntity target, Player attacker) { boolean hit = getItem().hurtEnemy(this, target, attacker); if (hit) getItem().postHurtEnemy(this, target, attacker); return hit; }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.patch.equals(b.patch); }
    public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && (a.isEmpty() || isSameItemSameComponents(a, b)); }
    /**
     * The whole stack is stored as JSON text under one "json" key, unlike Minecraft, which writes
     * id, count and components as NBT fields.
     */
    public CompoundTag save(HolderLookup.Provider registries) { CompoundTag t = new CompoundTag(); t.putString("json", toJson(this).toString()); return t; }
    /**
     * Bad data throws here, unlike Minecraft, which logs the error and returns an empty Optional.
     */
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, CompoundTag tag) { return Optional.of(fromJson(JsonParser.parseString(tag.getString("json")))); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonElement toJson(ItemStack s) {
        JsonObject o = new JsonObject(), c = new JsonObject();
        o.addProperty("id", BuiltInRegistries.ITEM.getKey(s.getItem()).toString()); o.addProperty("count", s.getCount());
        s.patch.forEach((type, v) -> { if (type.codec() != null) c.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), v.isPresent() ? ((Codec) type.codec()).encode(v.get()) : null); });
        if (c.size() > 0) o.add("components", c);
        return o;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ItemStack fromJson(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(o.get("id").getAsString())), o.has("count") ? o.get("count").getAsInt() : 1);
        if (o.has("components")) for (var e : o.getAsJsonObject("components").entrySet()) {
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
            s.patch.put(type, e.getValue() == null || e.getValue().isJsonNull() ? Optional.empty() : Optional.of(type.codec().decode(e.getValue())));
        }
        return s;
    }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
