// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M, ?> ctor) { SCREENS.put(type, ctor); }
    public static boolean has(MenuType<?> type) { return SCREENS.containsKey(type); }
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> Screen create(M menu, Inventory inventory, Component title) { ScreenConstructor<M, ?> c = (ScreenConstructor<M, ?>) SCREENS.get(menu.getType()); return c == null ? null : c.create(menu, inventory, title); }
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U create(T menu, Inventory inventory, Component title); }
}
