// Stand-in for Minecraft's BaseContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    protected abstract NonNullList<ItemStack> getItems();
    protected abstract void setItems(NonNullList<ItemStack> items);
    protected abstract Component getDefaultName();
    protected abstract AbstractContainerMenu createMenu(int id, Inventory inventory);
    /**
     * Ignores any custom name here, unlike Minecraft.
     */
    public Component getDisplayName() { return getDefaultName(); }
    /**
     * There is no lock check here, so every player gets the menu, while Minecraft returns null
     * when canOpen fails.
     */
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return createMenu(id, inventory); }
    public ItemStack getItem(int slot) { return getItems().get(slot); }
    public void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); setChanged(); }
    @Override public ItemStack removeItemNoUpdate(int slot) { ItemStack s = getItems().get(slot); getItems().set(slot, ItemStack.EMPTY); return s; }
}
