/*
 * Builds the server and client halves of the chamber's container screen. It holds four chamber
 * slots, reached through an item handler, followed by the player's 27 storage and 9 hotbar slots,
 * plus four synced data values. The server passes in the chamber's own container and data. The
 * client constructor finds the chamber from the position in the open buffer and starts with zeroed
 * data, which the data slots fill as the server sends updates. The screen reads those values
 * through the progress methods, and shift-clicks move stacks between the two slot groups.
 */
package net.pelrivio.thingsnobodyaskedfor.screen;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.pelrivio.thingsnobodyaskedfor.blockentity.FusionChamberBlockEntity;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.screen.slots.FusionFuelSlot;
import net.pelrivio.thingsnobodyaskedfor.screen.slots.FusionResultSlot;

/**
 * Slots 0-3 are the chamber's (ingredient, additional, fuel, result), 4-39 the player's inventory.
 * The data holds burn time, burn duration, progress and maximum progress, in that order.
 */
public class FusionChamberMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOTS = 4;
    /**
     * The end bound is exclusive: 4 + 36 = 40, the menu's total slot count, so the player's slots
     * are menu indices 4 to 39.
     */
    private static final int INVENTORY_END = MACHINE_SLOTS + 36;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: the block position written when the menu was opened leads to the block entity.
     */
    public FusionChamberMenu(int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        // The block entity at that position must implement Container or the cast throws. The four
        // data values start at zero and hold real numbers only once the server syncs them through
        // addDataSlots.
        this(id, inventory, (Container) inventory.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public FusionChamberMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(ModMenuTypes.FUSION_CHAMBER_MENU.get(), id);
        this.container = container;
        this.data = data;

        // The chamber slots are added first and in their own order, so each
        // FusionChamberBlockEntity slot constant also works as the menu index that quickMoveStack
        // uses.
        IItemHandler handler = new InvWrapper(container);
        addSlot(new SlotItemHandler(handler, FusionChamberBlockEntity.INGREDIENT_SLOT, 44, 17));
        addSlot(new SlotItemHandler(handler, FusionChamberBlockEntity.ADDITIONAL_SLOT, 44, 53));
        addSlot(new FusionFuelSlot(handler, FusionChamberBlockEntity.FUEL_SLOT, 8, 53, this));
        addSlot(new FusionResultSlot(handler, FusionChamberBlockEntity.RESULT_SLOT, 116, 35));

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Storage rows map to inventory indices 9 to 35 and to menu indices 4 to 30. For
                // example, row 1, col 2 is inventory 20, drawn at (44, 102).
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar slots are inventory 0 to 8 and become menu indices 31 to 39.
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }

        // Registers the four values for syncing. On the client, incoming values land in the
        // SimpleContainerData made by the other constructor.
        addDataSlots(data);
    }

    public boolean isFuel(ItemStack stack) {
        return stack.is(ModItems.MOLTEN_OBSIDIAN_BUCKET.get());
    }

    public boolean isBurning() {
        // Data 0 is the burn time left, so any positive value counts as burning.
        return data.get(0) > 0;
    }

    /**
     * The share of the burn left, scaled to the given pixel height.
     */
    public int getBurnProgress(int height) {
        int duration = data.get(1);
        // Remaining burn over total duration, scaled, with integer division rounding down. For
        // example, 19800 left of 20000 at height 14 gives 13. A zero duration, as before any burn,
        // yields 0 instead of dividing by zero.
        return duration == 0 ? 0 : data.get(0) * height / duration;
    }

    /**
     * The fusion progress, scaled to the given pixel width.
     */
    public int getFusionProgress(int width) {
        int max = data.get(3);
        // Elapsed progress over its maximum, scaled the same way. For example, 200 of 400 at width
        // 24 gives 12. A zero maximum yields 0.
        return max == 0 ? 0 : data.get(2) * width / max;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        // moveItemStackTo shrinks stack in place, so this copy keeps what the slot held before the
        // move, for the return value.
        ItemStack original = stack.copy();

        // From the machine, the true flag makes the move fill the player's slots from the end. A
        // result that merges nowhere goes into the last free slot, which is hotbar slot 8 (menu
        // 39) when it is free.
        if (index < MACHINE_SLOTS) {
            // Out of the machine into the player's inventory.
            if (!moveItemStackTo(stack, MACHINE_SLOTS, INVENTORY_END, true)) return ItemStack.EMPTY;
        } else if (isFuel(stack)) {
            // Fuel tries only the fuel slot; anything else tries the two input slots, the + 1
            // making ADDITIONAL_SLOT part of the exclusive range. EMPTY comes back only when
            // nothing moved, and that ends the shift-click.
            if (!moveItemStackTo(stack, FusionChamberBlockEntity.FUEL_SLOT, FusionChamberBlockEntity.FUEL_SLOT + 1, false)) return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, FusionChamberBlockEntity.INGREDIENT_SLOT, FusionChamberBlockEntity.ADDITIONAL_SLOT + 1, false)) {
            return ItemStack.EMPTY;
        }

        // An emptied slot is cleared outright; a partly moved stack only marks the slot changed,
        // so the smaller count is noticed.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Validity is left to the chamber's own container.
        return container.stillValid(player);
    }
}
