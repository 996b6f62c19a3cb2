// Stand-in for Minecraft's Blocks: the vanilla blocks tnaf names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission().noLootTable()));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE)));
    public static final Block CALCITE = register("calcite", new Block(Properties.of().strength(0.75F).requiresCorrectToolForDrops().sound(SoundType.CALCITE)));
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().strength(0.4F).requiresCorrectToolForDrops().sound(SoundType.NETHERRACK)));
    public static final Block END_STONE = register("end_stone", new Block(Properties.of().strength(3.0F, 9.0F).requiresCorrectToolForDrops()));
    public static final Block END_STONE_BRICKS = register("end_stone_bricks", new Block(Properties.of().strength(3.0F, 9.0F).requiresCorrectToolForDrops()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().strength(100.0F).noLootTable()));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F).sound(SoundType.WOOD)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F).randomTicks().noOcclusion().sound(SoundType.GRASS)));
    /**
     * This is a plain Block here, where Minecraft uses a SaplingBlock that grows into a tree.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(Properties.of().noCollission().randomTicks().sound(SoundType.GRASS)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType.OAK, Properties.of().strength(3.0F).noOcclusion()));
    public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType.OAK, Properties.of().strength(3.0F).noOcclusion()));
    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
