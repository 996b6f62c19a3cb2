/*
 * An item-handler slot for the fusion chamber's fuel input; it asks the owning menu whether a
 * stack counts as fuel and caps the slot at a single item.
 */
package net.pelrivio.thingsnobodyaskedfor.screen.slots;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.pelrivio.thingsnobodyaskedfor.screen.FusionChamberMenu;

    public class FusionFuelSlot extends SlotItemHandler {
        private final FusionChamberMenu menu;

        public FusionFuelSlot(IItemHandler handler, int index, int x, int y, FusionChamberMenu menu) {
            super(handler, index, x, y);
            this.menu = menu;
        }

        /**
         * Deciding what counts as fuel is left to the menu, so changing the fuel rules there also
         * changes what this slot accepts.
         */
        @Override
        public boolean mayPlace(ItemStack stack) {
            return menu.isFuel(stack);
        }

        /**
         * The cap of 1 applies to every stack, whatever its own maximum stack size.
         */
        @Override
        public int getMaxStackSize(ItemStack stack) {
            return 1;
        }
    }
