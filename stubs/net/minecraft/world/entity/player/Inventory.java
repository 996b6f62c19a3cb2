// Stand-in for Minecraft's Inventory: 36 slots, 4 armor, 1 offhand; ticks each stack.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY), armor = NonNullList.withSize(4, ItemStack.EMPTY), offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player; public int selected;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    private List<NonNullList<ItemStack>> compartments() { return List.of(items, armor, offhand); }
    public int getContainerSize() { return 41; }
    public ItemStack getItem(int slot) { for (NonNullList<ItemStack> c : compartments()) { if (slot < c.size()) return c.get(slot); slot -= c.size(); } return ItemStack.EMPTY; }
    public void setItem(int slot, ItemStack stack) { for (NonNullList<ItemStack> c : compartments()) { if (slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); } }
    /**
     * Uses only the first empty main slot; Minecraft first merges into matching stacks and can add
     * part of a stack.
     */
    public boolean add(ItemStack stack) { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) { items.set(i, stack); return true; } return false; }
    public void removeItem(ItemStack stack) { for (NonNullList<ItemStack> c : compartments()) for (int i = 0; i < c.size(); i++) if (c.get(i) == stack) { c.set(i, ItemStack.EMPTY); return; } }
    public void tick() {
        int slot = 0;
        for (NonNullList<ItemStack> c : compartments())
            for (int i = 0; i < c.size(); i++, slot++) if (!c.get(i).isEmpty()) c.get(i).inventoryTick(player.level(), player, i, c == items && i == selected);
    }
    public boolean stillValid(Player p) { return true; }
}
