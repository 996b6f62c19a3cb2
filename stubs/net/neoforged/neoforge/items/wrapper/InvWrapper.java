// Stand-in for NeoForge's InvWrapper: an item handler over a Container that honours canPlaceItem.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class InvWrapper implements IItemHandlerModifiable {
    private final Container inv;
    public InvWrapper(Container inv) { this.inv = inv; }
    public int getSlots() { return inv.getContainerSize(); }
    public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { inv.setItem(slot, stack); }
    public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }
    public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
        ItemStack in = inv.getItem(slot);
        if (!in.isEmpty() && !ItemStack.isSameItemSameComponents(in, stack)) return stack;
        int n = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - in.getCount());
        if (n <= 0) return stack;
        // An empty slot is filled without setChanged, whereas NeoForge's InvWrapper calls
        // setChanged there too.
        if (!simulate) { if (in.isEmpty()) inv.setItem(slot, stack.copyWithCount(n)); else { in.grow(n); inv.setChanged(); } }
        return stack.copyWithCount(stack.getCount() - n);
    }
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = inv.getItem(slot);
        if (in.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        // Unlike NeoForge's InvWrapper, which calls setChanged after removeItem, this stub only
        // calls removeItem.
        return simulate ? in.copyWithCount(Math.min(amount, in.getCount())) : inv.removeItem(slot, amount);
    }
}
