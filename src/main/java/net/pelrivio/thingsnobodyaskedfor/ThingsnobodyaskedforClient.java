/*
 * Wires up the mod's client-only rendering from mod-bus registration events: entity renderers and
 * a model layer, a menu screen, item model predicates, fluid textures, a custom geometry loader,
 * and color tints for crystal blocks and items. Each static handler runs when the loader fires its
 * event. Apart from the registries they fill, the handlers share only the crystal color resolver
 * and its per-biome cache, which the resolver registration and the block color handler both use.
 * Item predicates are registered inside enqueueWork, so they run on the main thread after the
 * parallel setup phase.
 */
package net.pelrivio.thingsnobodyaskedfor;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.client.model.CrystalGeometryLoader;
import net.pelrivio.thingsnobodyaskedfor.client.model.CustomTridentModel;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.CustomThrownTridentRenderer;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.LostGodRenderer;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.TmepRenderer;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.fluid.MoltenObsidianFluidType;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.registry.LightsaberRegistry;
import net.pelrivio.thingsnobodyaskedfor.screen.FusionChamberScreen;
import net.pelrivio.thingsnobodyaskedfor.screen.ModMenuTypes;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@EventBusSubscriber(modid = "tnaf", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ThingsnobodyaskedforClient {

    /**
     * Binds each of the three entity types to a renderer constructor; the renderer system calls
     * these method references later with its own context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CUSTOM_THROWN_TRIDENT.get(), CustomThrownTridentRenderer::new);
        event.registerEntityRenderer(ModEntities.TMEP.get(), TmepRenderer::new);
        event.registerEntityRenderer(ModEntities.LOST_GOD.get(), LostGodRenderer::new);
    }
    
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Registers the trident layer under LAYER_LOCATION so the baked model set contains it when
        // a renderer looks that location up.
        event.registerLayerDefinition(CustomTridentModel.LAYER_LOCATION, CustomTridentModel::createLayer);
    }
    
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // Maps the fusion chamber menu type to its screen, so the client builds a
        // FusionChamberScreen whenever a menu of that type opens.
        event.register(ModMenuTypes.FUSION_CHAMBER_MENU.get(),
               (menu, inventory, title) -> new FusionChamberScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // The value is 1.0 only while the holder is using this exact stack, compared by
            // identity, so a second trident in the other hand stays at 0.0; a null entity also
            // gives 0.0.
            ItemProperties.register(ModItems.CUSTOM_TRIDENT.get(), 
                ResourceLocation.withDefaultNamespace("throwing"), 
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);
            
            // Same in-use check as the trident, exposed to the model as the vanilla "blocking"
            // property.
            ItemProperties.register(ModItems.NEGATIBU_RUMINASU_ZA_VOIDO.get(), 
                ResourceLocation.withDefaultNamespace("blocking"), 
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);
                
            // PHASE_BLADE gets two predicates: this blocking one and the tnaf:type one registered
            // next.
            ItemProperties.register(ModItems.PHASE_BLADE.get(), 
                ResourceLocation.withDefaultNamespace("blocking"), 
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);

            // The "type" component holds a numeric string used as the model predicate value
            ItemProperties.register(ModItems.PHASE_BLADE.get(),
                ResourceLocation.fromNamespaceAndPath("tnaf", "type"),
                (stack, level, entity, seed) -> {
                    // A stack without the component falls back to 0.0, the same value a predicate
                    // has when unset.
                    String type = stack.get(ModDataComponents.TYPE.get());
                    if (type == null) return 0.0F;
                    try {
                        // For example a type of "2" yields 2.0, which model overrides can match
                        // against.
                        return Float.parseFloat(type);
                    } catch (NumberFormatException e) {
                        // Non-numeric text such as "red" also yields 0.0 rather than failing the
                        // render.
                        return 0.0F;
                    }
                });
        });
    }

    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // The anonymous extension supplies only the three texture locations; every other client
        // fluid behavior keeps its default.
        event.registerFluidType(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return MoltenObsidianFluidType.STILL;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return MoltenObsidianFluidType.FLOWING;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return MoltenObsidianFluidType.OVERLAY;
            }
        }, ModFluids.MOLTEN_OBSIDIAN_TYPE.get());
    }

    @SubscribeEvent
    public static void onRegisterGeometryLoaders(ModelEvent.RegisterGeometryLoaders event) {
        // Model JSON that names CrystalGeometryLoader.ID as its loader is built by this instance.
        event.register(CrystalGeometryLoader.ID, new CrystalGeometryLoader());
    }

    /**
     * Weak keys let Biome instances from an unloaded world's registry be collected, and the
     * synchronized wrapper lets concurrent tint lookups share one map.
     */
    private static final Map<Biome, Integer> BIOME_TO_COLOR_CACHE = Collections.synchronizedMap(new WeakHashMap<>());

    // Tints crystals by the temperature color of the biome, cached per biome; -1 when the biome can't be resolved
    public static final ColorResolver CRYSTAL_COLOR_RESOLVER = (biome, x, z) -> {
        // A -1 result is stored like any other value, so a biome first resolved while no level was
        // loaded keeps -1 until its entry is dropped.
        return BIOME_TO_COLOR_CACHE.computeIfAbsent(biome, cachedBiome -> {
            try {
                Minecraft mc = Minecraft.getInstance();
                if (mc.level != null) {
                    // registryOrThrow throws if the biome registry is absent; the catch below
                    // turns that into -1.
                    Registry<Biome> registry = mc.level.registryAccess().registryOrThrow(Registries.BIOME);
                    Optional<ResourceKey<Biome>> key = registry.getResourceKey(cachedBiome);
                    if (key.isPresent()) {
                        // The full id string, such as "minecraft:plains", is the key
                        // TemperatureColor uses to pick a temperature color.
                        String biomeId = key.get().location().toString();
                        return TemperatureColor.getTemperatureColor(biomeId).getColor();
                    }
                }
            } catch (Exception ignored) {}
            // Reached when there is no level, the biome has no key, or any step threw.
            return -1;
        });
    };

    @SubscribeEvent
    public static void onRegisterColorResolvers(RegisterColorHandlersEvent.ColorResolvers event) {
        // The resolver has to be registered with the event before level.getBlockTint can accept it
        // in the block color handler.
        event.register(CRYSTAL_COLOR_RESOLVER);
    }

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Tinting goes through the level, which applies the resolver at pos with the level's biome
        // blending.
        event.register((state, level, pos, tintIndex) -> {
            if (level != null && pos != null) {
                return level.getBlockTint(pos, CRYSTAL_COLOR_RESOLVER);
            }
            // A null level or position, as when rendering outside a world, returns -1, which
            // leaves the block untinted.
            return -1;
        },
                ModBlocks.CRYSTAL_SIZE_1.get(),
                ModBlocks.CRYSTAL_SIZE_2.get(),
                ModBlocks.CRYSTAL_SIZE_3.get(),
                ModBlocks.CRYSTAL_SIZE_4.get());
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 0 takes the saber color of the embedded crystal; other layers, a missing
        // component or NONE return -1, meaning untinted.
        event.register((stack, tintIndex) -> {
            if (tintIndex == 0) {
                TemperatureColor color = stack.get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get());
                if (color != null && color != TemperatureColor.NONE) {
                    return LightsaberRegistry.getSaberColor(color);
                }
            }
            return -1;
        }, ModItems.PHASE_BLADE.get());

        event.register((stack, tintIndex) -> {
            if (tintIndex == 0) {
                // Loose crystals read the COLOR component and use the crystal color mapping, not
                // the saber color used for the blade.
                TemperatureColor color = stack.get(ModDataComponents.COLOR.get());
                if (color != null && color != TemperatureColor.NONE) {
                    return LightsaberRegistry.getCrystalColor(color);
                }
            }
            return -1;
        }, ModItems.KYBER_CRYSTAL.get());

        event.register((stack, tintIndex) -> {
            // Block items have no world position to resolve a biome from, so every tint index gets
            // NONE's color.
            return TemperatureColor.NONE.getColor();
        }, 
        ModBlocks.CRYSTAL_SIZE_1.get(),
        ModBlocks.CRYSTAL_SIZE_2.get(),
        ModBlocks.CRYSTAL_SIZE_3.get(),
        ModBlocks.CRYSTAL_SIZE_4.get());
    }
}
