// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        // Stores Slot as an int, where Minecraft writes a byte.
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty()) { CompoundTag t = items.get(i).save(registries); t.putInt("Slot", i); list.add(t); }
        tag.put("Items", list); return tag;
    }
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        for (var t : tag.getList("Items", 10)) { CompoundTag c = (CompoundTag) t; int slot = c.getInt("Slot"); if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.parse(registries, c).orElse(ItemStack.EMPTY)); }
    }
}
