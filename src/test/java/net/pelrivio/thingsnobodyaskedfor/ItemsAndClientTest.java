/*
 * Checks client-facing registrations in a loaded game: the creative tab's order, the molten
 * obsidian fluid's parts and bucket use, mob renderers and their textures, item and block colour
 * handlers, item model properties and the crystal model loader. Tests read colour handlers and the
 * client level through the shared Minecraft instance, and build items, players and levels as each
 * test needs them.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.model.geometry.GeometryLoaderManager;
import net.neoforged.neoforge.client.model.geometry.IUnbakedGeometry;
import net.neoforged.neoforge.client.model.obj.ObjLoader;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.client.model.CrystalBakedModel;
import net.pelrivio.thingsnobodyaskedfor.client.model.CrystalGeometryLoader;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.LostGodRenderer;
import net.pelrivio.thingsnobodyaskedfor.client.renderer.TmepRenderer;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.LostGodEntity;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.TmepEntity;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.fluid.MoltenObsidianFluidType;
import net.pelrivio.thingsnobodyaskedfor.items.ModCreativeModeTabs;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.registry.LightsaberRegistry;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Creative tab, molten obsidian, mob renderers, colours and item properties, crystal model. */
class ItemsAndClientTest {
    /**
     * The shared client instance. colourHandlersTintByCrystalAndBiome replaces its level with a
     * new overworld client level.
     */
    private static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() {
        StandInLoader.load();
    }

    @Test
    void tabListsItemsInAcceptOrderWithOneCrystalPerColour() {
        CreativeModeTab tab = ModCreativeModeTabs.TNAF_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.getDisplayItems();
        // The tab must hold 72 entries, starting with the dark diamond.
        assertEquals(72, items.size());
        assertTrue(items.get(0).is(ModItems.DARK_DIAMOND.get()));
        // Every colour except NONE, in enum order.
        List<TemperatureColor> colours = Arrays.stream(TemperatureColor.values()).filter(c -> c != TemperatureColor.NONE).toList();
        for (int i = 0; i < colours.size(); i++) {
            // From index 42 there is one kyber crystal per colour, each with type "0".
            ItemStack crystal = items.get(42 + i);
            assertTrue(crystal.is(ModItems.KYBER_CRYSTAL.get()));
            assertEquals(colours.get(i), crystal.get(ModDataComponents.COLOR.get()));
            assertEquals("0", crystal.get(ModDataComponents.TYPE.get()));
        }
        // Index 52, the crystal block, and index 71, the arcine fence gate, pin the order after
        // the crystals, the gate being the last entry.
        assertTrue(items.get(52).is(ModBlocks.CRYSTAL_SIZE_1.get().asItem()));
        assertTrue(items.get(71).is(ModBlocks.ARCINE_FENCE_GATE.get().asItem()));
    }

    @Test
    void moltenObsidianPartsAreJoined() {
        var source = ModFluids.MOLTEN_OBSIDIAN.get();
        // The bucket, source fluid, flowing fluid, fluid type and liquid block must all refer to
        // each other, and the bucket's crafting remainder is an empty bucket.
        assertSame(source, ModItems.MOLTEN_OBSIDIAN_BUCKET.get().content);
        assertSame(ModItems.MOLTEN_OBSIDIAN_BUCKET.get(), source.getBucket());
        assertSame(ModFluids.MOLTEN_OBSIDIAN_TYPE.get(), source.getFluidType());
        assertSame(source, ModFluids.MOLTEN_OBSIDIAN_FLOWING.get().getSource());
        assertSame(ModBlocks.MOLTEN_OBSIDIAN_BLOCK.get(), source.defaultFluidState().createLegacyBlock().getBlock());
        assertSame(source, ((LiquidBlock) ModBlocks.MOLTEN_OBSIDIAN_BLOCK.get()).fluid);
        assertSame(Items.BUCKET, ModItems.MOLTEN_OBSIDIAN_BUCKET.get().getCraftingRemainingItem());
        IClientFluidTypeExtensions client = IClientFluidTypeExtensions.of(ModFluids.MOLTEN_OBSIDIAN_TYPE.get());
        // The client extension must return the three textures named on MoltenObsidianFluidType.
        assertEquals(List.of(MoltenObsidianFluidType.STILL, MoltenObsidianFluidType.FLOWING, MoltenObsidianFluidType.OVERLAY),
                List.of(client.getStillTexture(), client.getFlowingTexture(), client.getOverlayTexture()));

        ServerPlayer player = TestHost.player(TestHost.level());
        BlockPos floor = player.blockPosition().below();
        player.level().setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        // Looking straight down at the stone floor, so emptying the bucket aims at that block.
        player.setXRot(90);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MOLTEN_OBSIDIAN_BUCKET.get()));
        // Using the bucket places molten obsidian on top of the floor and hands back an empty
        // bucket.
        ItemStack left = ModItems.MOLTEN_OBSIDIAN_BUCKET.get().use(player.level(), player, InteractionHand.MAIN_HAND).getObject();
        assertSame(ModBlocks.MOLTEN_OBSIDIAN_BLOCK.get(), player.level().getBlockState(floor.above()).getBlock());
        assertTrue(left.is(Items.BUCKET));
    }

    @Test
    void mobRenderersBakeTheZombieLayerAndNameTheirTextures() {
        EntityRenderer<TmepEntity> tmep = EntityRenderers.create(ModEntities.TMEP.get());
        EntityRenderer<LostGodEntity> lostGod = EntityRenderers.create(ModEntities.LOST_GOD.get());
        // Both mobs render with a humanoid model.
        assertInstanceOf(HumanoidModel.class, ((TmepRenderer) tmep).getModel());
        assertInstanceOf(HumanoidModel.class, ((LostGodRenderer) lostGod).getModel());
        // Textures are requested with a null entity, so they must not depend on one. Each must be
        // in the tnaf namespace and exist under /assets/tnaf/.
        for (ResourceLocation texture : List.of(tmep.getTextureLocation(null), lostGod.getTextureLocation(null),
                EntityRenderers.create(ModEntities.CUSTOM_THROWN_TRIDENT.get()).getTextureLocation(null))) {
            assertEquals("tnaf", texture.getNamespace());
            assertNotNull(getClass().getResource("/assets/tnaf/" + texture.getPath()), texture.toString());
        }
        assertEquals("textures/entity/tmep.png", tmep.getTextureLocation(null).getPath());
        assertEquals("textures/entity/lost_god.png", lostGod.getTextureLocation(null).getPath());
    }

    @Test
    void colourHandlersTintByCrystalAndBiome() {
        ItemStack blade = new ItemStack(ModItems.PHASE_BLADE.get());
        // -1 means no tint: a blade without a crystal gets it on layer 0.
        assertEquals(-1, MC.getItemColors().getColor(blade, 0));
        blade.set(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get(), TemperatureColor.RED);
        // With an embedded red crystal, layer 0 takes the saber colour, while layer 1 stays
        // untinted.
        assertEquals(LightsaberRegistry.getSaberColor(TemperatureColor.RED), MC.getItemColors().getColor(blade, 0));
        assertEquals(-1, MC.getItemColors().getColor(blade, 1));
        ItemStack crystal = new ItemStack(ModItems.KYBER_CRYSTAL.get());
        assertEquals(-1, MC.getItemColors().getColor(crystal, 0));
        crystal.set(ModDataComponents.COLOR.get(), TemperatureColor.BLUE);
        // A crystal takes its colour on layer 0 from its COLOR component.
        assertEquals(LightsaberRegistry.getCrystalColor(TemperatureColor.BLUE), MC.getItemColors().getColor(crystal, 0));
        // The size 3 crystal's item is tinted on layer 2 with NONE's colour.
        assertEquals(TemperatureColor.NONE.getColor(), MC.getItemColors().getColor(new ItemStack(ModBlocks.CRYSTAL_SIZE_3.get()), 2));

        // Block tinting reads the biome through MC.level, so a client level is set first.
        MC.level = new ClientLevel(Level.OVERWORLD);
        BlockPos pos = new BlockPos(3, 64, 3);
        MC.level.setBiome(pos, Biomes.DESERT);
        var state = ModBlocks.CRYSTAL_SIZE_2.get().defaultBlockState();
        // Desert at pos tints orange, and the block above, whose biome is not set here, gets
        // NONE's colour.
        assertEquals(TemperatureColor.ORANGE.getColor(), MC.getBlockColors().getColor(state, MC.level, pos, 0));
        assertEquals(TemperatureColor.NONE.getColor(), MC.getBlockColors().getColor(state, MC.level, pos.above(), 0));
        // Without a level or position, the handler returns -1.
        assertEquals(-1, MC.getBlockColors().getColor(state, null, null, 0));
    }

    @Test
    void itemPropertiesReadUseAndType() {
        ServerPlayer player = TestHost.player(TestHost.level());
        ItemStack trident = new ItemStack(ModItems.CUSTOM_TRIDENT.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, trident);
        ResourceLocation throwing = ResourceLocation.withDefaultNamespace("throwing");
        // Throwing reads 0 before the trident is used, 1 while the player is using it, and 0 when
        // no entity is given.
        assertEquals(0.0F, ItemProperties.getProperty(trident, throwing).call(trident, null, player, 0));
        trident.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertEquals(1.0F, ItemProperties.getProperty(trident, throwing).call(trident, null, player, 0));
        assertEquals(0.0F, ItemProperties.getProperty(trident, throwing).call(trident, null, null, 0));

        ItemStack blade = new ItemStack(ModItems.PHASE_BLADE.get());
        ResourceLocation blocking = ResourceLocation.withDefaultNamespace("blocking");
        player.stopUsingItem();
        player.setItemInHand(InteractionHand.OFF_HAND, blade);
        blade.use(player.level(), player, InteractionHand.OFF_HAND);
        // Blocking reads 1 for the stack being used in the off hand, and an equal copy reads 0, so
        // only the exact stack in use counts.
        assertEquals(1.0F, ItemProperties.getProperty(blade, blocking).call(blade, null, player, 0));
        ItemStack other = blade.copy();
        assertEquals(0.0F, ItemProperties.getProperty(other, blocking).call(other, null, player, 0));
        var type = (ClampedItemPropertyFunction) ItemProperties.getProperty(blade, ResourceLocation.fromNamespaceAndPath("tnaf", "type"));
        blade.set(ModDataComponents.TYPE.get(), "3");
        // unclampedCall gives the raw value: a numeric type string parses to its number, while a
        // non-numeric string or a missing type gives 0.
        assertEquals(3.0F, type.unclampedCall(blade, null, null, 0));
        blade.set(ModDataComponents.TYPE.get(), "hilt");
        assertEquals(0.0F, type.unclampedCall(blade, null, null, 0));
        blade.remove(ModDataComponents.TYPE.get());
        assertEquals(0.0F, type.unclampedCall(blade, null, null, 0));
    }

    @Test
    void crystalLoaderBakesWhiteTintedOccludedQuads() {
        // Model JSON naming the crystal loader and an OBJ file, with ambient occlusion turned off.
        var json = JsonParser.parseString("{\"loader\":\"tnaf:crystal_loader\",\"model\":\"tnaf:models/quad.obj\",\"ambient_occlusion\":false}").getAsJsonObject();
        IUnbakedGeometry<?> geometry = GeometryLoaderManager.get(CrystalGeometryLoader.ID).read(json, null);
        BakedModel model = geometry.bake(null, null, m -> null, null, null);
        assertInstanceOf(CrystalBakedModel.class, model);
        List<BakedQuad> quads = model.getQuads(null, null, RandomSource.create());
        assertEquals(1, quads.size());
        BakedQuad quad = quads.get(0);
        // Vertex data holds 8 ints per vertex, with the colour at offset 3. All four vertices must
        // be opaque white, leaving tint index 0 to supply the colour.
        for (int i = 0; i < 4; i++) assertEquals(0xFFFFFFFF, quad.getVertices()[i * 8 + 3]);
        assertEquals(0, quad.getTintIndex());
        // Ambient occlusion is on even though the JSON turned it off.
        assertTrue(quad.hasAmbientOcclusion());

        // The same JSON read by the plain OBJ loader gives the source quads to compare against.
        BakedModel source = ObjLoader.INSTANCE.read(json, null).bake(null, null, m -> null, null, null);
        BakedQuad sourceQuad = source.getQuads(null, null, RandomSource.create()).get(0);
        int colour = sourceQuad.getVertices()[3];
        // Wrapping the source and reading its quads must leave the source quad unchanged: its
        // colour stays non-white and its ambient occlusion stays off.
        new CrystalBakedModel(source).getQuads(null, null, RandomSource.create());
        assertEquals(colour, sourceQuad.getVertices()[3]);
        assertNotEquals(0xFFFFFFFF, colour);
        assertFalse(sourceQuad.hasAmbientOcclusion());
    }
}
