// Stand-in for NeoForge's SlotItemHandler: a slot over one index of an item handler.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler; private final int index;
    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.handler = handler; this.index = index; }
    @Override public ItemStack getItem() { return handler.getStackInSlot(index); }
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) handler).setStackInSlot(index, stack); }
    @Override public void setChanged() {}
    @Override public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && handler.isItemValid(index, stack); }
    @Override public boolean mayPickup(Player player) { return !handler.extractItem(index, 1, true).isEmpty(); }
    @Override public int getMaxStackSize() { return handler.getSlotLimit(index); }
    /**
     * Takes the smaller of the two limits here; NeoForge instead simulates inserting a full stack
     * to count what fits.
     */
    @Override public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
    @Override public ItemStack remove(int amount) { return handler.extractItem(index, amount, false); }
}
