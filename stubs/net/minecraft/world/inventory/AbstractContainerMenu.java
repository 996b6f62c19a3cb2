// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots and stack moving.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId; private final MenuType<?> menuType; private final List<ContainerData> data = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData d) { data.add(d); }
    public Slot getSlot(int i) { return slots.get(i); }
    /**
     * An id beyond every data block is silently dropped here, unlike Minecraft, which throws an
     * IndexOutOfBoundsException for it.
     */
    public void setData(int id, int value) { for (ContainerData d : data) { if (id < d.getCount()) { d.set(id, value); return; } id -= d.getCount(); } }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++)
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot s = slots.get(reverse ? end - 1 - k : start + k); ItemStack in = s.getItem();
                if (pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(in, stack)) {
                    int n = Math.min(stack.getCount(), s.getMaxStackSize(in) - in.getCount());
                    if (n > 0) { in.grow(n); stack.shrink(n); s.setChanged(); moved = true; }
                } else if (pass == 1 && in.isEmpty() && s.mayPlace(stack)) {
                    int n = Math.min(stack.getCount(), s.getMaxStackSize(stack));
                    s.set(stack.split(n)); moved = true;
                }
            }
        return moved;
    }
}
