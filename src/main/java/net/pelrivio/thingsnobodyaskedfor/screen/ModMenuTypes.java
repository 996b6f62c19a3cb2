/*
 * Registers the mod's menu types under the "tnaf" namespace through a deferred register, so they
 * only enter the game registry once register has been called with the mod event bus during
 * startup.
 */
package net.pelrivio.thingsnobodyaskedfor.screen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "tnaf");

    /**
     * IMenuTypeExtension.create builds a menu type whose factory also receives the extra data
     * buffer the server sends when the menu opens, so FusionChamberMenu needs a constructor taking
     * that buffer.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<FusionChamberMenu>> FUSION_CHAMBER_MENU =
            MENU_TYPES.register("fusion_chamber", () -> IMenuTypeExtension.create(FusionChamberMenu::new));

    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
