// Stand-in for Minecraft's LivingEntity: health with hit immunity, death, effects, equipment, attributes and item use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, lastHurt; private boolean dead;
    protected ItemStack useItem = ItemStack.EMPTY; protected int useItemRemaining; private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public float yBodyRot, yHeadRot;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = getMaxHealth();
    }
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createLivingAttributes() {
        return net.minecraft.world.entity.ai.attributes.AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED);
    }
    public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.get(a); }
    public double getAttributeValue(Holder<Attribute> a) { AttributeInstance i = attributes.get(a); if (i == null) throw new IllegalArgumentException("No attribute " + a); return i.getValue(); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.clamp(h, 0, getMaxHealth()); }
    public void heal(float amount) { if (health > 0) setHealth(health + amount); }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && !isDeadOrDying(); }
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying()) return false;
        if (invulnerableTime > 10) { if (amount <= lastHurt) return false; actuallyHurt(source, amount - lastHurt); lastHurt = amount; }
        else { lastHurt = amount; invulnerableTime = 20; actuallyHurt(source, amount); }
        if (isDeadOrDying()) die(source);
        return true;
    }
    /**
     * Subtracts the raw amount, so armor attributes have no effect here; Minecraft first reduces
     * it by armor, enchantments and effects and applies absorption.
     */
    protected void actuallyHurt(DamageSource source, float amount) { setHealth(health - amount); }
    public void die(DamageSource source) {
        if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        // Non-players are discarded at once and drop no loot; Minecraft drops loot and keeps a
        // dead mob for a 20-tick death animation before removing it.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) discard();
    }
    public boolean addEffect(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.getEffect());
        // Keeps one instance per effect and fires no effect events; Minecraft merges through the
        // old instance's update, which can keep a weaker but longer effect hidden under a stronger
        // one.
        if (old != null && (e.getAmplifier() < old.getAmplifier() || e.getAmplifier() == old.getAmplifier() && !e.endsAfter(old))) return false;
        effects.put(e.getEffect(), e); return true;
    }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    protected void setEquipment(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = getItemBySlot(slot);
        setEquipment(slot, stack);
        // Fires the change event right away; Minecraft finds equipment changes during the entity's
        // tick and posts the event then.
        if (!ItemStack.matches(old, stack)) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
    }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(getSlotForHand(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(getSlotForHand(hand), stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) { EquipmentSlot s = stack.getItem().getEquipmentSlot(stack); return s != null ? s : EquipmentSlot.MAINHAND; }
    public Iterable<ItemStack> getArmorSlots() { return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD)); }
    public void startUsingItem(InteractionHand hand) { ItemStack s = getItemInHand(hand); if (!s.isEmpty() && !isUsingItem()) { useItem = s; usedHand = hand; useItemRemaining = s.getUseDuration(this); } }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    public void releaseUsingItem() { if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining); stopUsingItem(); }
    @Override public void tick() {
        super.tick();
        if (isUsingItem() && --useItemRemaining <= 0) stopUsingItem();
        effects.values().removeIf(MobEffectInstance::tickDown);
    }
}
