/*
 * Carves no blocks; instead it scans a whole chunk for air pockets picked by a 3D noise field and
 * turns the stone around them into crystallized variants, sometimes growing a crystal block into
 * the air. place chooses a height band per dimension, samples the noise at each air position, and
 * for each face of that position may convert the neighbor through isReplaceable and
 * getCrystallizedState, then may call placeCrystal. placeCrystal uses TemperatureColor to skip
 * biomes that have no color.
 */
package net.pelrivio.thingsnobodyaskedfor.worldgen;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.block.custom.CrystalBlock;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public class CrystalCaveFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Cached on the feature instance and shared across every place call, so it is rebuilt only
     * when the world seed differs from lastSeed.
     */
    private NormalNoise noise;
    private long lastSeed = -1L;

    public CrystalCaveFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        long seed = level.getSeed();

        // Rebuild the noise whenever the world seed changes
        if (this.noise == null || seed != lastSeed) {
            // A single octave starting at octave -4 with amplitude 1.0, seeded from the world
            // seed, so the pattern is the same every time a given world is generated.
            this.noise = NormalNoise.create(RandomSource.create(seed), -4, new double[]{1.0});
            this.lastSeed = seed;
        }

        // The scan covers all 16x16 columns of the chunk containing origin, whatever origin's x
        // and z are within that chunk.
        ChunkPos chunkPos = new ChunkPos(origin);
        int chunkX = chunkPos.getMinBlockX();
        int chunkZ = chunkPos.getMinBlockZ();
        int endX = chunkPos.getMaxBlockX();
        int endZ = chunkPos.getMaxBlockZ();

        ResourceKey<Level> dim = level.getLevel().dimension();
        boolean isNether = dim.equals(Level.NETHER);
        int yStart, yEnd;

        // Both y bounds are inclusive: the Nether scans its full build height, the End scans 0 to
        // 30 and every other dimension scans -60 to -30.
        if (isNether) {
            yStart = level.getMinBuildHeight();
            yEnd = level.getMaxBuildHeight() - 1;
        } else if (dim.equals(Level.END)) {
            yStart = 0;
            yEnd = 30;
        } else {
            yStart = -60;
            yEnd = -30;
        }

        // The Nether samples the noise more coarsely and needs a higher value, which gives larger,
        // rarer pockets than the other dimensions.
        double noiseScale = isNether ? 0.5 : 0.35;
        double threshold = isNether ? 0.5 : 0.3;

        for (int x = chunkX; x <= endX; x++) {
            for (int z = chunkZ; z <= endZ; z++) {
                for (int y = yStart; y <= yEnd; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    // Only air positions seed growth; it is their solid neighbors that get
                    // converted.
                    if (!level.isEmptyBlock(pos)) continue;

                    double n = this.noise.getValue(x * noiseScale, y * noiseScale, z * noiseScale);
                    if (n > threshold) {
                        for (Direction dir : Direction.values()) {
                            BlockPos adjacentPos = pos.relative(dir);
                            BlockState adjacentState = level.getBlockState(adjacentPos);

                            // In the Nether, only neighbors inside a crimson forest biome are
                            // considered; other dimensions have no biome check here.
                            if (!isNether || level.getBiome(adjacentPos).is(Biomes.CRIMSON_FOREST)) {
                                // Each face is converted with a 35% chance in the Nether and a 50%
                                // chance elsewhere.
                                boolean fillEnough = isNether ? random.nextFloat() < 0.35f : random.nextBoolean();
                                if (isReplaceable(adjacentState, isNether) && fillEnough) {
                                    BlockState crystallized = getCrystallizedState(adjacentState);
                                    // UPDATE_CLIENTS sends the change to clients without notifying
                                    // neighboring blocks.
                                    level.setBlock(adjacentPos, crystallized, Block.UPDATE_CLIENTS);

                                    // 15% of converted faces try to place a crystal in the air
                                    // position itself, facing away from the block it grows from; a
                                    // later face of the same position can overwrite that crystal.
                                    if (random.nextFloat() < 0.15f) {
                                        placeCrystal(level, pos, dir.getOpposite(), random);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns true even when the chunk had no qualifying pockets and nothing was placed.
        return true;
    }

    /**
     * In the Nether only netherrack qualifies; elsewhere deepslate, calcite, netherrack, end stone
     * and end stone bricks all qualify.
     */
    private boolean isReplaceable(BlockState state, boolean isNether) {
        if (isNether) return state.is(Blocks.NETHERRACK);
        return state.is(Blocks.DEEPSLATE) || state.is(Blocks.CALCITE) ||
                state.is(Blocks.NETHERRACK) || state.is(Blocks.END_STONE) || state.is(Blocks.END_STONE_BRICKS);
    }

    /**
     * Each block that isReplaceable accepts has a mapping here, so the unchanged fallback is not
     * reached from place.
     */
    private BlockState getCrystallizedState(BlockState original) {
        if (original.is(Blocks.DEEPSLATE)) return ModBlocks.CRYSTALLIZED_DEEPSLATE.get().defaultBlockState();
        if (original.is(Blocks.CALCITE)) return ModBlocks.CRYSTALLIZED_CALCITE.get().defaultBlockState();
        if (original.is(Blocks.NETHERRACK)) return ModBlocks.CRYSTALLIZED_NETHERRACK.get().defaultBlockState();
        if (original.is(Blocks.END_STONE) || original.is(Blocks.END_STONE_BRICKS)) return ModBlocks.CRYSTALLIZED_ENDSTONE.get().defaultBlockState();
        return original;
    }

    private void placeCrystal(WorldGenLevel level, BlockPos pos, Direction facing, RandomSource random) {
        Holder<Biome> biomeEntry = level.getBiome(pos);
        // A biome holder without a registry key yields "unknown", which getTemperatureColor maps
        // to NONE.
        String biomeId = biomeEntry.unwrapKey().map(key -> key.location().toString()).orElse("unknown");
        TemperatureColor color = TemperatureColor.getTemperatureColor(biomeId);

        // NONE and WHITE biomes get no crystal, although the wall block has already been
        // crystallized by then.
        if (color == TemperatureColor.NONE || color == TemperatureColor.WHITE) return;

        // nextInt(2) + 1 gives 1 or 2 with equal odds; the default branch handles 2.
        BlockState crystalState = switch(random.nextInt(2) + 1) {
            case 1 -> ModBlocks.CRYSTAL_SIZE_1.get().defaultBlockState();
            default -> ModBlocks.CRYSTAL_SIZE_2.get().defaultBlockState();
        };

        crystalState = crystalState.setValue(CrystalBlock.FACING, facing);
        crystalState = crystalState.setValue(CrystalBlock.KYBER, false);

        // If the crystal cannot survive against its support, the air is left as it is.
        if (crystalState.canSurvive(level, pos)) {
            level.setBlock(pos, crystalState, Block.UPDATE_CLIENTS);
        }
    }
}
