/*
 * An item-handler slot for the fusion chamber's output; players can take items out, but mayPlace
 * rejects every stack offered to it.
 */
package net.pelrivio.thingsnobodyaskedfor.screen.slots;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

    public class FusionResultSlot extends SlotItemHandler {
        public FusionResultSlot(IItemHandler handler, int index, int x, int y) {
            super(handler, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false; // Cannot put items in the result slot
        }
    }
