/*
 * Checks that loading the mod leaves every entry of its deferred registers registered under the
 * tnaf namespace, and that its client-side hooks are installed. The loader runs once before both
 * tests. The first test reflects over the static DeferredRegister fields of a fixed list of holder
 * classes. It finds each register's target registry by key, compares every holder with that
 * registry's entry and then checks the running total. The second test asks each client lookup
 * about one mod object.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.blockentity.ModBlockEntities;
import net.pelrivio.thingsnobodyaskedfor.client.model.CrystalGeometryLoader;
import net.pelrivio.thingsnobodyaskedfor.client.model.CustomTridentModel;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.enchantment.ModEnchantmentEffects;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.fluid.MoltenObsidianFluidType;
import net.pelrivio.thingsnobodyaskedfor.items.ModCreativeModeTabs;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.loot.ModLootFunctions;
import net.pelrivio.thingsnobodyaskedfor.recipe.ModRecipeTypes;
import net.pelrivio.thingsnobodyaskedfor.screen.ModMenuTypes;
import net.pelrivio.thingsnobodyaskedfor.worldgen.ModFeatures;
import net.minecraft.client.gui.screens.MenuScreens;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The loader builds the mod, and every tnaf id and client registration is in place. */
class LoadTest {
    /**
     * Runs once per class, so both tests see the same loaded state; every lookup below depends on
     * registration having happened here.
     */
    @BeforeAll
    static void load() {
        StandInLoader.load();
    }

    @Test
    void everyDeclaredIdResolvesInItsRegistry() throws Exception {
        int count = 0;
        for (Class<?> c : List.of(ModBlocks.class, ModItems.class, ModDataComponents.class, ModBlockEntities.class, ModEntities.class, ModFluids.class,
                ModMenuTypes.class, ModRecipeTypes.class, ModLootFunctions.class, ModFeatures.class, ModEnchantmentEffects.class, ModCreativeModeTabs.class)) {
            for (Field f : c.getDeclaredFields()) {
                // Only static DeferredRegister fields are read, because f.get(null) below needs a
                // static field; holders and any other fields are skipped.
                if (!Modifier.isStatic(f.getModifiers()) || !DeferredRegister.class.isAssignableFrom(f.getType())) continue;
                DeferredRegister<?> register = (DeferredRegister<?>) f.get(null);
                // The target registry is looked up by the register's key location in the registry
                // of registries, so the comparison below is against the live built-in registry.
                Registry<?> registry = BuiltInRegistries.REGISTRY.get(register.getRegistryKey().location());
                for (DeferredHolder<?, ?> holder : register.getEntries()) {
                    assertEquals("tnaf", holder.getId().getNamespace());
                    // assertSame checks identity, so each holder must resolve to exactly the
                    // object the registry holds under that id; the id string becomes the failure
                    // message.
                    assertSame(holder.get(), registry.get(holder.getId()), holder.getId().toString());
                    count++;
                }
            }
        }
        // 36 blocks, 63 items, 5 components, 3 entity types, 2 fluids, a recipe type and serializer, one each of the rest.
        assertEquals(118, count);
        // The armor material is looked up directly by key rather than through the register loop
        // above, so it does not add to the count.
        assertTrue(BuiltInRegistries.ARMOR_MATERIAL.containsKey(ResourceLocation.fromNamespaceAndPath("tnaf", "dark_diamond")));
    }

    @Test
    void clientRegistrationsAreMade() {
        // Each check below asks a different client lookup about one mod object: the entity model
        // layer, the menu screen factory, the item property, the fluid's still texture and the
        // geometry loader.
        assertTrue(EntityModelSet.has(CustomTridentModel.LAYER_LOCATION));
        assertTrue(MenuScreens.has(ModMenuTypes.FUSION_CHAMBER_MENU.get()));
        assertNotNull(ItemProperties.getProperty(new ItemStack(ModItems.PHASE_BLADE.get()), ResourceLocation.fromNamespaceAndPath("tnaf", "type")));
        assertEquals(MoltenObsidianFluidType.STILL, IClientFluidTypeExtensions.of(ModFluids.MOLTEN_OBSIDIAN_TYPE.get()).getStillTexture());
        // The loader found under the id must be a CrystalGeometryLoader, not merely non-null.
        assertInstanceOf(CrystalGeometryLoader.class, GeometryLoaderManager.get(CrystalGeometryLoader.ID));
    }
}
