/*
 * Drives crystal blocks and related blocks through a test level: placing, random-tick growth,
 * breaking, cave generation by biome and dimension, loot colouring, log stripping and block
 * properties. Helpers place blocks as an item would and lay crystallized deepslate as ground.
 * Another helper ticks a crystal until it stops ticking, checking its two-block shape after each
 * tick. The cave helper carves a fixed air lattice into stone before running the crystal cave
 * feature named in the shipped JSON, and the tests assert on the block states and JSON these
 * helpers return.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static net.pelrivio.thingsnobodyaskedfor.block.custom.CrystalBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.block.custom.CrystalBlock;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.items.*;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;
import org.junit.jupiter.api.Test;

/** Crystals, crystal caves, kyber loot, the arcine log, the rarity and the blocks. */
class CrystalBlocksTest {
    /**
     * P is the ground block. Crystals placed on its top face sit at UP1 and grow their upper part
     * into UP2.
     */
    static final BlockPos P = new BlockPos(0, 64, 0), UP1 = P.above(), UP2 = UP1.above();

    /**
     * Maps sizes 1 to 4 onto the four crystal blocks; any other size throws
     * IndexOutOfBoundsException.
     */
    static Block c(int size) { return List.of(ModBlocks.CRYSTAL_SIZE_1, ModBlocks.CRYSTAL_SIZE_2, ModBlocks.CRYSTAL_SIZE_3, ModBlocks.CRYSTAL_SIZE_4).get(size - 1).get(); }

    static InteractionResult place(Level l, Block block, BlockPos at, Direction face) {
        var stack = new ItemStack(block);
        // Places as if the given face of the block at 'at' was clicked with no player, so the new
        // block goes next to that face. For example, Direction.UP on P puts it at UP1.
        return ((BlockItem) stack.getItem()).place(new BlockPlaceContext(l, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(at.getCenter(), face, at, false)));
    }

    static ServerLevel ground(BlockPos... at) {
        var l = TestHost.level();
        // Flag 3 updates neighbours and sends the change to clients.
        for (BlockPos p : at) l.setBlock(p, ModBlocks.CRYSTALLIZED_DEEPSLATE.get().defaultBlockState(), 3);
        return l;
    }

    static List<Block> grow(ServerLevel l, BlockPos base, long seed) {
        var r = RandomSource.create(seed);
        var seen = new ArrayList<Block>();
        BlockState s = l.getBlockState(base);
        // Runs at most 3000 random ticks and stops early once the state no longer ticks randomly,
        // which ends each growth run.
        for (int i = 0; i < 3000 && s.isRandomlyTicking(); i++) {
            s.randomTick(l, base, r);
            // Reassigns s to the state after the tick and records each new block once, in order of
            // first sight, so a full run gives sizes 1 to 4.
            if (!seen.contains((s = l.getBlockState(base)).getBlock())) seen.add(s.getBlock());
            var up = l.getBlockState(base.relative(s.getValue(FACING)));
            // After every tick, a stage of 3 or more must have a matching upper part one block
            // along FACING, with the same block and the same KYBER; lower stages must not have
            // one.
            assertEquals(s.getValue(STAGE) >= 3, up.is(s.getBlock()) && up.getValue(PART) == CrystalPart.UPPER && up.getValue(KYBER) == s.getValue(KYBER));
        }
        return seen;
    }

    @Test
    void crystalPlacesGrowsAndFalls() {
        BlockPos wet = new BlockPos(9, 64, 0), stone = new BlockPos(5, 64, 0);
        var l = ground(P, wet);
        l.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        // Plain stone is not valid ground, so placement fails.
        assertEquals(InteractionResult.FAIL, place(l, c(1), stone, Direction.UP));
        l.setBlock(wet.above(), Blocks.WATER.defaultBlockState(), 3);
        place(l, c(1), wet, Direction.UP);
        // Placing into water keeps the water as the WATERLOGGED property.
        assertTrue(l.getBlockState(wet.above()).getValue(WATERLOGGED));
        place(l, c(1), P, Direction.UP);
        assertEquals(c(1).defaultBlockState(), l.getBlockState(UP1));
        // With seed 3, the crystal passes through all four sizes and ends at stage 4.
        assertEquals(List.of(c(1), c(2), c(3), c(4)), grow(l, UP1, 3));
        assertEquals(4, l.getBlockState(UP1).getValue(STAGE));
        // Breaking the lower part takes the upper part with it.
        l.destroyBlock(UP1, false);
        assertTrue(l.getBlockState(UP2).isAir());
        // Removing the ground under the waterlogged crystal removes the crystal but leaves its
        // water behind.
        l.removeBlock(wet, false);
        assertTrue(l.getBlockState(wet.above()).is(Blocks.WATER));
    }

    @Test
    void crystalPartsNeedTheirPartnerAndRoomToGrow() {
        var l = ground(P);
        // A size 3 crystal placed on the east face faces east and fills two blocks, the lower part
        // at e1 and the upper part at e2.
        place(l, c(3), P, Direction.EAST);
        BlockPos e1 = P.relative(Direction.EAST), e2 = e1.relative(Direction.EAST);
        assertEquals(c(3).defaultBlockState().setValue(FACING, Direction.EAST), l.getBlockState(e1));
        assertEquals(l.getBlockState(e1).setValue(PART, CrystalPart.UPPER), l.getBlockState(e2));
        // Breaking the upper part removes the lower part too.
        l.destroyBlock(e2, false);
        assertTrue(l.getBlockState(e1).isAir());
        place(l, c(1), P, Direction.UP);
        place(l, c(1), UP1, Direction.UP);
        // With another crystal on top, the lower crystal never becomes another block, while the
        // one above still grows to size 4.
        assertEquals(List.of(c(1)), grow(l, UP1, 3));
        assertEquals(c(4), grow(l, UP2, 3).getLast());
    }

    @Test
    void kyberComesAtStageFourAndEmitsEndRods() {
        int kyber = 0;
        // Across 40 seeds from size 3 onward, KYBER must appear in some runs but in fewer than 15,
        // so it comes by chance.
        for (long seed = 0; seed < 40; seed++) {
            var l = ground(P);
            place(l, c(3), P, Direction.UP);
            grow(l, UP1, seed);
            if (l.getBlockState(UP1).getValue(KYBER)) kyber++;
        }
        assertTrue(kyber > 0 && kyber < 15);
        var client = new ClientLevel(Level.OVERWORLD);
        var r = RandomSource.create(5);
        for (boolean k : new boolean[] {false, true}) {
            // Runs 40 animation ticks per flag, sharing one random. Particles accumulate in
            // client.particles, so after the kyber pass they come only from that pass, since the
            // first pass must leave the list empty.
            for (int i = 0; i < 40; i++) c(4).animateTick(c(4).defaultBlockState().setValue(KYBER, k), client, P, r);
            assertEquals(k, !client.particles.isEmpty());
        }
        // Every particle must be an end rod within 0.41 of y 64.5, the vertical centre of block P.
        assertTrue(client.particles.stream().allMatch(p -> p.type() == ParticleTypes.END_ROD && Math.abs(p.y() - 64.5) < 0.41));
    }

    static JsonObject json(String path) {
        // Reads a classpath resource as one JSON object.
        return JsonParser.parseReader(new InputStreamReader(CrystalBlocksTest.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    }

    /**
     * Returns the first object in the array stored under key.
     */
    static JsonObject first(JsonObject o, String key) { return o.getAsJsonArray(key).get(0).getAsJsonObject(); }

    /**
     * True on a lattice with one cell in every 3 along each axis. floorMod keeps negative
     * coordinates on it: x = -11 gives 1, where % would give -2.
     */
    static boolean pocket(BlockPos p) { return Math.floorMod(p.getX(), 3) == 1 && Math.floorMod(p.getY(), 3) == 1 && Math.floorMod(p.getZ(), 3) == 1; }

    /** Chunk (-1, -3), y0..y1: stone round air pockets, after the feature. */
    @SuppressWarnings("unchecked")
    static Map<BlockPos, BlockState> cave(ServerLevel l, ResourceKey<Biome> biome, Block stone, int y0, int y1) {
        // Feature placement reads the biome, so the default biome is set before anything is built.
        l.setDefaultBiome(biome);
        Map<BlockPos, BlockState> out = new HashMap<>();
        // Chunk (-1, -3) spans x -16..-1 and z -48..-33. Every key starts with a null value,
        // filled in after generation.
        for (int x = -16; x < 0; x++) for (int z = -48; z < -32; z++) for (int y = y0; y <= y1; y++) out.put(new BlockPos(x, y, z), null);
        // Stone goes everywhere except the pocket lattice, whose cells keep what the level already
        // held there.
        out.keySet().stream().filter(p -> !pocket(p)).forEach(p -> l.setBlock(p, stone.defaultBlockState(), 3));
        ((Feature<NoneFeatureConfiguration>) BuiltInRegistries.FEATURE.get(ResourceLocation.parse(json("data/tnaf/worldgen/configured_feature/crystal_cave.json").get("type").getAsString())))
                .place(new FeaturePlaceContext<>(l, RandomSource.create(7), new BlockPos(-11, y0, -39), NoneFeatureConfiguration.INSTANCE));
        // After the crystal cave feature runs (its type read from the shipped configured feature,
        // placed with a fixed RandomSource at (-11, y0, -39)), each key gets its resulting state.
        out.replaceAll((p, s) -> l.getBlockState(p));
        return out;
    }

    /**
     * Counts states of block b, or of any CrystalBlock when b is null.
     */
    static long count(Map<BlockPos, BlockState> m, Block b) { return m.values().stream().filter(s -> b == null ? s.getBlock() instanceof CrystalBlock : s.is(b)).count(); }

    @Test
    void crystalCaveCrystallizesAndGrowsByBiome() {
        var l = TestHost.level();
        Block cd = ModBlocks.CRYSTALLIZED_DEEPSLATE.get();
        var desert = cave(l, Biomes.DESERT, Blocks.DEEPSLATE, -60, -30);
        assertTrue(count(desert, cd) > 0 && count(desert, null) > 0);
        desert.forEach((p, s) -> {
            // Each crystallized block borders at least one pocket, so crystallizing reaches only
            // stone next to the lattice.
            if (s.is(cd)) assertTrue(Arrays.stream(Direction.values()).anyMatch(d -> pocket(p.relative(d))));
            // Each crystal sits inside a pocket, below stage 3 so it stays one block tall, and
            // backs onto crystallized deepslate on the side opposite its FACING.
            if (s.getBlock() instanceof CrystalBlock)
                assertTrue(pocket(p) && s.getValue(STAGE) < 3 && l.getBlockState(p.relative(s.getValue(FACING).getOpposite())).is(cd));
        });
        var plains = cave(TestHost.level(), Biomes.PLAINS, Blocks.DEEPSLATE, -60, -30);
        // Plains still crystallizes the stone but grows no crystals.
        assertTrue(count(plains, cd) > 0);
        assertEquals(0, count(plains, null));
        // A level from another server seed gives a different map, while another TestHost level
        // gives the same map, so the outcome follows the level and not only the fixed
        // RandomSource(7).
        assertFalse(desert.equals(cave(new MinecraftServer(7L).overworld(), Biomes.DESERT, Blocks.DEEPSLATE, -60, -30)));
        assertTrue(desert.equals(cave(TestHost.level(), Biomes.DESERT, Blocks.DEEPSLATE, -60, -30)));
    }

    @Test
    void cavesInTheNetherOnlyInCrimsonForestAndInTheEndLow() {
        var sv = TestHost.level().getServer();
        Block cn = ModBlocks.CRYSTALLIZED_NETHERRACK.get(), ce = ModBlocks.CRYSTALLIZED_ENDSTONE.get();
        // Nether wastes get no crystallized netherrack.
        assertEquals(0, count(cave(sv.getLevel(Level.NETHER), Biomes.NETHER_WASTES, Blocks.NETHERRACK, 0, 255), cn));
        // The crimson forest run uses a server seeded with 42 and must produce both crystallized
        // netherrack and crystals.
        var crimson = cave(new MinecraftServer(42L).getLevel(Level.NETHER), Biomes.CRIMSON_FOREST, Blocks.NETHERRACK, 0, 255);
        assertTrue(count(crimson, cn) > 0 && count(crimson, null) > 0);
        var end = cave(sv.getLevel(Level.END), Biomes.THE_END, Blocks.END_STONE, -10, 60);
        assertTrue(count(end, ce) > 0);
        // Crystallized end stone appears only from y -1 to 31, although the carved range runs from
        // -10 to 60.
        end.forEach((p, s) -> assertTrue(!s.is(ce) || p.getY() >= -1 && p.getY() <= 31));
    }

    @Test
    void kyberLootTakesColourFromOriginBiome() {
        // Takes the first entry of the first pool, then that entry's first function.
        JsonObject entry = first(first(json("data/tnaf/loot_table/blocks/crystal_size_4.json"), "pools"), "entries"), fn = first(entry, "functions");
        assertEquals("tnaf:kyber_crystal", entry.get("name").getAsString());
        // Rebuilds the function from the JSON through its registered type's codec.
        var f = BuiltInRegistries.LOOT_FUNCTION_TYPE.get(ResourceLocation.parse(fn.get("function").getAsString())).codec().decode(fn);
        var l = TestHost.level();
        l.setBiome(new BlockPos(3, 64, -1), Biomes.DESERT);
        // The origin (3.7, 64.2, -0.5) lies in block (3, 64, -1), the one set to desert. That
        // biome must colour the crystal orange and set its type to "0".
        var s = f.apply(new ItemStack(ModItems.KYBER_CRYSTAL.get()), new LootContext(l, Map.of(LootContextParams.ORIGIN, new Vec3(3.7, 64.2, -0.5))));
        assertEquals(TemperatureColor.ORANGE, s.get(ModDataComponents.COLOR.get()));
        assertEquals("0", s.get(ModDataComponents.TYPE.get()));
        // Without an origin, the function changes no components.
        assertTrue(f.apply(new ItemStack(ModItems.KYBER_CRYSTAL.get()), new LootContext(l, Map.of())).getComponentsPatch().isEmpty());
    }

    @Test
    void axeStripsArcineLogKeepingAxis() {
        var l = TestHost.level();
        Player pl = TestHost.player(l);
        pl.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_AXE));
        l.setBlock(P, ModBlocks.ARCINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), 3);
        UseOnContext ctx = new UseOnContext(pl, InteractionHand.MAIN_HAND, new BlockHitResult(P.getCenter(), Direction.UP, P, false));
        // The first use strips the log and consumes the action, keeping the X axis.
        assertTrue(Items.DIAMOND_AXE.useOn(ctx).consumesAction());
        assertEquals(ModBlocks.STRIPPED_ARCINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), l.getBlockState(P));
        // A second use on the stripped log passes, so stripping does not repeat.
        assertEquals(InteractionResult.PASS, Items.DIAMOND_AXE.useOn(ctx));
    }

    @Test
    void mythicalRarityGridShapeAndCrystalLight() {
        var l = TestHost.level();
        assertEquals("tnaf:mythical", ModRarities.getMythical().getSerializedName());
        // The mythical rarity's style must colour text pure red.
        assertEquals(0xFF0000, ModRarities.getMythical().getStyleModifier().apply(Style.EMPTY).getColor().getValue());
        BlockState grid = ModBlocks.DENSITY_GRID.get().defaultBlockState();
        var s = grid.getShape(l, P);
        // The outline and collision shapes must be the same.
        assertEquals(s, grid.getCollisionShape(l, P));
        double[] e = {0.03, 0.97};
        for (double u : e) for (double v : e) {
            // Points like (0.5, u, v) lie along the cube's 12 edges and are inside. Points like
            // (0.5, 0.5, u) sit at the middle of a face and are outside.
            assertTrue(s.contains(0.5, u, v) && s.contains(u, 0.5, v) && s.contains(u, v, 0.5));
            assertFalse(s.contains(0.5, 0.5, u) || s.contains(0.5, u, 0.5) || s.contains(u, 0.5, 0.5));
        }
        // Interior points pin further bounds: (0.38, 0.5, 0.62) is inside, while (0.36, 0.5, 0.5)
        // and (0.5, 0.64, 0.5) are not.
        assertTrue(s.contains(0.38, 0.5, 0.62));
        assertFalse(s.contains(0.36, 0.5, 0.5) || s.contains(0.5, 0.64, 0.5));
        // A size 4 crystal gives full light only with KYBER set.
        assertEquals(15, c(4).defaultBlockState().setValue(KYBER, true).getLightEmission());
        assertEquals(0, c(4).defaultBlockState().getLightEmission());
        assertEquals(15, ModBlocks.DARKNESS.get().defaultBlockState().getLightEmission());
        assertEquals(10, ModBlocks.DENSITY_GRID_2.get().defaultBlockState().getLightEmission());
        assertEquals(15, ModBlocks.CONDENSED_REDSTONE.get().defaultBlockState().getSignal(l, P, Direction.UP));
        // A destroy speed of -1 makes the cloud shell unbreakable.
        assertEquals(-1.0F, ModBlocks.CLOUD_SHELL.get().defaultBlockState().getDestroySpeed(l, P));
        assertEquals(65.0F, ModBlocks.DARIA_BLOCK.get().defaultBlockState().getDestroySpeed(l, P));
    }
}
