// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    /**
     * Minecraft leaves removeItem, removeItemNoUpdate, isEmpty, setChanged, stillValid and
     * clearContent abstract; here they have default bodies.
     */
    default ItemStack removeItem(int slot, int amount) { ItemStack s = getItem(slot); if (s.isEmpty()) return ItemStack.EMPTY; ItemStack out = s.split(amount); setChanged(); return out; }
    default ItemStack removeItemNoUpdate(int slot) { ItemStack s = getItem(slot); setItem(slot, ItemStack.EMPTY); return s; }
    default boolean isEmpty() { for (int i = 0; i < getContainerSize(); i++) if (!getItem(i).isEmpty()) return false; return true; }
    default void setChanged() {}
    default boolean stillValid(Player player) { return true; }
    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    default boolean canTakeItem(Container target, int slot, ItemStack stack) { return true; }
    default int getMaxStackSize() { return 99; }
    default void clearContent() { for (int i = 0; i < getContainerSize(); i++) setItem(i, ItemStack.EMPTY); }
}
