// Stand-in for Minecraft's Player: inventory-backed equipment, game mode, attack and inventory ticking.
package net.minecraft.world.entity.player;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name; private GameType gameMode = GameType.SURVIVAL;
    public AbstractContainerMenu containerMenu; public RegistryFriendlyByteBuf menuData; private int menuId;
    protected Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
    public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED); }
    public Inventory getInventory() { return inventory; }
    @Override public Component getName() { return Component.literal(name); }
    @Override public float getEyeHeight() { return 1.62F; }
    public void setGameMode(GameType mode) { gameMode = mode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    public float getDestroySpeed(BlockState state, BlockPos pos) {
        // Uses the digger tier's speed for every block; Minecraft uses the item's speed for that
        // block state and applies efficiency, haste, fatigue, water and airborne penalties before
        // the event.
        var e = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, getMainHandItem().getItem() instanceof DiggerItem d ? d.getTier().getSpeed() : 1.0F, pos));
        return e.isCanceled() ? -1.0F : e.getNewSpeed();
    }
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) { case MAINHAND -> inventory.getSelected(); case OFFHAND -> inventory.offhand.get(0); default -> inventory.armor.get(slot.ordinal() - 2); };
    }
    @Override protected void setEquipment(EquipmentSlot slot, ItemStack stack) {
        switch (slot) { case MAINHAND -> inventory.items.set(inventory.selected, stack); case OFFHAND -> inventory.offhand.set(0, stack); default -> inventory.armor.set(slot.ordinal() - 2, stack); }
    }
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        ItemStack weapon = getMainHandItem();
        // Adds the weapon's main-hand damage modifiers by hand because held items never change
        // attributes here; Minecraft's attack also scales by cooldown and adds crits,
        // enchantments, sweep and knockback.
        double damage = getAttributeValue(Attributes.ATTACK_DAMAGE);
        for (var e : weapon.getAttributeModifiers().modifiers())
            if (e.attribute() == Attributes.ATTACK_DAMAGE && e.slot().test(EquipmentSlot.MAINHAND)) damage += e.modifier().amount();
        if (target.hurt(level().damageSources().playerAttack(this), (float) damage) && target instanceof LivingEntity living) weapon.hurtEnemy(living, this);
    }
    public void openMenu(MenuProvider provider) { openMenu(provider, buf -> {}); }
    public void openMenu(MenuProvider provider, BlockPos pos) { openMenu(provider, buf -> buf.writeBlockPos(pos)); }
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(++menuId, inventory, this);
        menuData = new RegistryFriendlyByteBuf(Unpooled.buffer()); extraData.accept(menuData);
    }
    @Override public void tick() { super.tick(); inventory.tick(); NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}
