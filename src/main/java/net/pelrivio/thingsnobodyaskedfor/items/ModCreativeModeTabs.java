/*
 * Builds the mod's single creative inventory tab and registers it through a deferred register
 * under the "tnaf" namespace. The tab's icon and contents are given as lambdas, so the game reads
 * the item and block holders only when it builds the tab, after registration. Contents are added
 * in a fixed order: materials, Daria items, tools, armor, special weapons, spawn eggs, building
 * blocks, one Kyber crystal per color, crystal blocks and the Arcine wood set. Nothing is
 * registered until register is called with an event bus.
 */
package net.pelrivio.thingsnobodyaskedfor.items;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public class ModCreativeModeTabs {
    /**
     * Entries added to this register are created only when it is attached to an event bus in
     * register below.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tnaf");

    /**
     * The icon supplier builds a fresh dark diamond stack whenever the tab needs its icon. The
     * displayItems lambda runs each time the tab contents are rebuilt, and the order of the accept
     * calls is the order the entries appear in the tab.
     */
    public static final Supplier<CreativeModeTab> TNAF_TAB = CREATIVE_MODE_TAB.register("tnaf_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.DARK_DIAMOND.get()))
                    .title(Component.translatable("creativetab.tnaf.tnaf"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Each get() resolves a registered item. This works here because the
                        // lambda runs only after registration has finished.
                        output.accept(ModItems.DARK_DIAMOND.get());
                        output.accept(ModItems.ANCIENT_BONE.get());
                        output.accept(ModItems.REDSTONE_DIAMOND.get());
                        output.accept(ModItems.MOLTEN_OBSIDIAN_BUCKET.get());

                        // Blocks are passed straight to accept; the tab shows the item form of
                        // each block.
                        output.accept(ModBlocks.NETHERRACK_DARIA.get());
                        output.accept(ModItems.DARIA_ORE.get());
                        output.accept(ModItems.DARIA_INGOT.get());
                        output.accept(ModItems.DARIA_PLATING.get());
                        output.accept(ModBlocks.DARIA_BLOCK.get());

                        output.accept(ModItems.DARK_DIAMOND_BLADE.get());
                        output.accept(ModItems.DARK_DIAMOND_PICKAXE.get());
                        output.accept(ModItems.DARK_DIAMOND_AXE.get());
                        output.accept(ModItems.DARK_DIAMOND_SHOVEL.get());
                        output.accept(ModItems.DARK_DIAMOND_HOE.get());

                        output.accept(ModItems.DARK_DIAMOND_HELMET.get());
                        output.accept(ModItems.DARK_DIAMOND_CHESTPLATE.get());
                        output.accept(ModItems.DARK_DIAMOND_LEGGINGS.get());
                        output.accept(ModItems.DARK_DIAMOND_BOOTS.get());

                        output.accept(ModItems.NEGATIBU_RUMINASU.get());
                        output.accept(ModItems.NEGATIBU_RUMINASU_ZA_VOIDO.get());
                        output.accept(ModItems.PHASE_BLADE.get());
                        output.accept(ModItems.CRYSTAL_VESSEL.get());
                        output.accept(ModItems.CUSTOM_TRIDENT.get());
                        output.accept(ModItems.TMEP_PICKAXE_HANDLE.get());
                        output.accept(ModItems.TMEP_PICKAXE_1.get());
                        output.accept(ModItems.TMEP_PICKAXE_2.get());
                        output.accept(ModItems.ANCIENT_PICKAXE.get());

                        output.accept(ModItems.TMEP_SPAWN_EGG.get());
                        output.accept(ModItems.LOST_GOD_SPAWN_EGG.get());

                        output.accept(ModBlocks.DARKNESS.get());
                        output.accept(ModBlocks.CONDENSED_REDSTONE.get());
                        output.accept(ModBlocks.CLOUD_SHELL.get());
                        output.accept(ModBlocks.CLOUD_CORE.get());
                        output.accept(ModBlocks.CLOUD_STONE.get());
                        output.accept(ModBlocks.CLOUD_STONE_BRICK.get());
                        output.accept(ModBlocks.POLISHED_CHIZZLED_CLOUD_STONE.get());
                        output.accept(ModBlocks.POLISHED_CLOUD_STONE.get());
                        output.accept(ModBlocks.DENSITY_GRID.get());
                        output.accept(ModBlocks.DENSITY_GRID_1.get());
                        output.accept(ModBlocks.DENSITY_GRID_2.get());
                        output.accept(ModBlocks.DENSITY_GRID_3.get());
                        output.accept(ModBlocks.FUSION_CHAMBER.get());

                        // Kyber Crystals por color
                        for (TemperatureColor color : TemperatureColor.values()) {
                            // NONE is skipped, so every other TemperatureColor constant gives one
                            // crystal entry. A new constant added to the enum shows up in the tab
                            // without any change here.
                            if (color != TemperatureColor.NONE) {
                                // A new stack is made for each color, so the components set below
                                // apply only to that entry.
                                ItemStack crystalStack = new ItemStack(ModItems.KYBER_CRYSTAL.get());
                                // Replaces the NONE color that the crystal item has by default in
                                // ModItems.
                                crystalStack.set(ModDataComponents.COLOR.get(), color);
                                // Sets the TYPE component to the color's default model index,
                                // replacing the "default" value the item starts with.
                                crystalStack.set(ModDataComponents.TYPE.get(), color.getDefaultModelIndex());
                                output.accept(crystalStack);
                            }
                        }


                        // The crystal size blocks come after the colored crystals, so they appear
                        // right after them in the tab.
                        output.accept(ModBlocks.CRYSTAL_SIZE_1.get());
                        output.accept(ModBlocks.CRYSTAL_SIZE_2.get());
                        output.accept(ModBlocks.CRYSTAL_SIZE_3.get());
                        output.accept(ModBlocks.CRYSTAL_SIZE_4.get());

                        output.accept(ModBlocks.CRYSTAL_CAVE_STONE.get());
                        output.accept(ModBlocks.CRYSTALLIZED_CALCITE.get());
                        output.accept(ModBlocks.CRYSTALLIZED_DEEPSLATE.get());
                        output.accept(ModBlocks.CRYSTALLIZED_ENDSTONE.get());
                        output.accept(ModBlocks.CRYSTALLIZED_NETHERRACK.get());

                        output.accept(ModBlocks.ARCINE_LOG.get());
                        output.accept(ModBlocks.STRIPPED_ARCINE_LOG.get());
                        output.accept(ModBlocks.ARCINE_PLANKS.get());
                        output.accept(ModBlocks.ARCINE_LEAVES.get());
                        output.accept(ModBlocks.ARCINE_SAPLING.get());
                        output.accept(ModBlocks.ARCINE_DOOR.get());
                        output.accept(ModBlocks.ARCINE_TRAPDOOR.get());
                        output.accept(ModBlocks.ARCINE_STAIRS.get());
                        output.accept(ModBlocks.ARCINE_SLAB.get());
                        output.accept(ModBlocks.ARCINE_FENCE.get());
                        output.accept(ModBlocks.ARCINE_FENCE_GATE.get());
                    }).build()
    );

    /**
     * Must be called with an event bus during mod setup. Until that registration has run, TNAF_TAB
     * cannot supply its tab.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
