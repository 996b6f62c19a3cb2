// Stand-in for Minecraft's MenuType, built from NeoForge's buffer-reading factory.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;
    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }
    public T create(int id, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(id, inventory, data); }
}
