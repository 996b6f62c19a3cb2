// Stand-in for Minecraft's MenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component getDisplayName();
    AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);
}
