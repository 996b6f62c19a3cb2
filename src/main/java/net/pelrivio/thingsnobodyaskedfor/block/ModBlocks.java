/*
 * Declares the mod's blocks and, for most of them, a block item under the same name. Each public
 * field is a DeferredBlock handle whose supplier is stored in the "tnaf" block register as the
 * class loads. The block objects themselves are built only after register(IEventBus) has attached
 * that register to the mod bus and the registry event fires. registerBlock also queues an item in
 * ModItems.ITEMS whose type is chosen from the block's runtime class, while registerBlockNoItem
 * skips the item. Suppliers that call get() on another entry rely on that entry having been
 * registered first.
 */
package net.pelrivio.thingsnobodyaskedfor.block;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.util.ColorRGBA;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PoweredBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.block.custom.BasicGridBlock;
import net.pelrivio.thingsnobodyaskedfor.block.custom.CrystalBlock;
import net.pelrivio.thingsnobodyaskedfor.block.custom.CrystallizedBlock;
import net.pelrivio.thingsnobodyaskedfor.block.custom.FusionChamberBlock;
import net.pelrivio.thingsnobodyaskedfor.block.custom.StrippableRotatedPillarBlock;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.items.custom.CrystalBlockItem;
import net.pelrivio.thingsnobodyaskedfor.items.custom.CrystallizedBlockItem;

public class ModBlocks {
    /**
     * Entries are added in field declaration order as the static initializers run, and get() on
     * any handle cannot yield a block until this register has been attached to the bus and the
     * registry event has run.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("tnaf");

    /**
     * Light level 15 applies to every state because the lambda ignores its argument. noCollission
     * lets entities pass through the block, and PushReaction.BLOCK keeps pistons from moving it.
     */
    public static final DeferredBlock<Block> DARKNESS = registerBlock("darkness_block",
            () -> new ColoredFallingBlock(new ColorRGBA(0), BlockBehaviour.Properties.of()
                    .strength(6.0F, 3_600_000.0F)
                    .requiresCorrectToolForDrops()
                    .friction(1.0F)
                    .speedFactor(-2.0f)
                    .jumpFactor(-1.0f)
                    .sound(SoundType.EMPTY)
                    .noCollission().lightLevel(state -> 15)
                    .pushReaction(PushReaction.BLOCK)));
    /**
     * PoweredBlock is the vanilla class behind the redstone block, so this block and the cloud
     * blocks below all act as redstone power sources.
     */
    public static final DeferredBlock<Block> CONDENSED_REDSTONE = registerBlock("condensed_redstone_block",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(5, 6.0F).sound(SoundType.METAL)));
    /**
     * A destroy time of -1 makes the block unbreakable. noCollission plus a friction of 0.1 set it
     * apart from CLOUD_CORE, which keeps its collision box and default friction.
     */
    public static final DeferredBlock<Block> CLOUD_SHELL = registerBlock("cloud_shell_block",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .noCollission().noOcclusion().friction(.1f).strength(-1.0f, 6.0F).sound(SoundType.POWDER_SNOW)));
    /**
     * Also unbreakable through the -1 destroy time, but solid. noOcclusion keeps it from hiding
     * neighbouring faces.
     */
    public static final DeferredBlock<Block> CLOUD_CORE = registerBlock("cloud_core_block",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .noOcclusion().strength(-1.0f, 6.0F).sound(SoundType.POWDER_SNOW)));

    /**
     * The four cloud stone variants share identical properties and differ only in registry name.
     * Unlike the shell and core, they break at hardness 1.
     */
    public static final DeferredBlock<Block> CLOUD_STONE = registerBlock("cloud_stone",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().noOcclusion().strength(1.0F, 6.0F).sound(SoundType.POWDER_SNOW)));
    public static final DeferredBlock<Block> CLOUD_STONE_BRICK = registerBlock("cloud_stone_brick",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().noOcclusion().strength(1.0F, 6.0F).sound(SoundType.POWDER_SNOW)));
    public static final DeferredBlock<Block> POLISHED_CHIZZLED_CLOUD_STONE = registerBlock("polished_chizzled_cloud_stone",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().noOcclusion().strength(1.0F, 6.0F).sound(SoundType.POWDER_SNOW)));
    public static final DeferredBlock<Block> POLISHED_CLOUD_STONE = registerBlock("polished_cloud_stone",
            () -> new PoweredBlock(BlockBehaviour.Properties.of().noOcclusion().strength(1.0F, 6.0F).sound(SoundType.POWDER_SNOW)));

    // Arcine
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_ARCINE_LOG = registerBlock("stripped_arcine_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG).strength(10.0F, 10.0F)));
    /**
     * The stripped log is passed as a supplier rather than a block, so the lookup waits until
     * StrippableRotatedPillarBlock needs it and does not happen while this supplier runs.
     * STRIPPED_ARCINE_LOG is declared above, so its entry is registered first.
     */
    public static final DeferredBlock<StrippableRotatedPillarBlock> ARCINE_LOG = registerBlock("arcine_log",
            () -> new StrippableRotatedPillarBlock(() -> ModBlocks.STRIPPED_ARCINE_LOG.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).strength(10.0F, 10.0F)));

    public static final DeferredBlock<Block> ARCINE_PLANKS = registerBlock("arcine_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).strength(10.0F, 10.0F)));

    /**
     * Copies oak leaves but lowers hardness and resistance to 1.
     */
    public static final DeferredBlock<LeavesBlock> ARCINE_LEAVES = registerBlock("arcine_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES).strength(1.0F, 1.0F)));

    public static final DeferredBlock<SaplingBlock> ARCINE_SAPLING = registerBlock("arcine_sapling",
            () -> new SaplingBlock(new TreeGrower("arcine",Optional.empty(),Optional.empty(),Optional.empty()), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING).strength(0.5f, 0.5f)));
    public static final DeferredBlock<DoorBlock> ARCINE_DOOR = registerBlock("arcine_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR).strength(15.0F, 15.0F)));
    public static final DeferredBlock<TrapDoorBlock> ARCINE_TRAPDOOR = registerBlock("arcine_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR).strength(15.0F, 15.0F)));
    /**
     * The stair, slab, fence and gate suppliers call ARCINE_PLANKS.get() directly. This works
     * because the planks were added to BLOCKS earlier and the register builds entries in insertion
     * order; declaring these above the planks would break registration. Copying the planks'
     * properties also carries over their 10/10 strength.
     */
    public static final DeferredBlock<StairBlock> ARCINE_STAIRS = registerBlock("arcine_stairs",
            () -> new StairBlock(ModBlocks.ARCINE_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(ModBlocks.ARCINE_PLANKS.get())));
    public static final DeferredBlock<SlabBlock> ARCINE_SLAB = registerBlock("arcine_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(ModBlocks.ARCINE_PLANKS.get())));
    public static final DeferredBlock<FenceBlock> ARCINE_FENCE = registerBlock("arcine_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(ModBlocks.ARCINE_PLANKS.get())));
    /**
     * The oak wood type supplies the gate's open and close sounds. The registry name here is
     * arcine_gate, not arcine_fence_gate.
     */
    public static final DeferredBlock<FenceGateBlock> ARCINE_FENCE_GATE = registerBlock("arcine_gate",
            () -> new FenceGateBlock(WoodType.OAK,BlockBehaviour.Properties.ofFullCopy(ModBlocks.ARCINE_PLANKS.get())));

    // Density Grid
    public static final DeferredBlock<BasicGridBlock> DENSITY_GRID = registerBlock("density_grid",
            () -> new BasicGridBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(10.0F, 1200F).sound(SoundType.METAL).noOcclusion(),0.375f,0.625f));
    /**
     * The grid tiers step hardness by 10 and resistance by 400 per level, from 10/1200 up to
     * 40/2400, and light by 5: none, 5, 10, 15. The two trailing floats are mirrored around 0.5
     * and spread further at each tier: 0.375/0.625, 0.25/0.75, 0.1875/0.8125, 0.0625/0.9375.
     */
    public static final DeferredBlock<BasicGridBlock> DENSITY_GRID_1 = registerBlock("density_grid_1",
            () -> new BasicGridBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(20.0F, 1600F).sound(SoundType.METAL).noOcclusion().lightLevel(state->5),0.25f,0.75f));
    public static final DeferredBlock<BasicGridBlock> DENSITY_GRID_2 = registerBlock("density_grid_2",
            () -> new BasicGridBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(30.0F, 2000F).sound(SoundType.METAL).noOcclusion().lightLevel(state->10),0.1875f,0.8125f));
    public static final DeferredBlock<BasicGridBlock> DENSITY_GRID_3 = registerBlock("density_grid_3",
            () -> new BasicGridBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(40.0F, 2400F).sound(SoundType.METAL).noOcclusion().lightLevel(state->15),0.0625f,0.9375f));

    // Machines
    public static final DeferredBlock<FusionChamberBlock> FUSION_CHAMBER = registerBlock("fusion_chamber",
            () -> new FusionChamberBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(5, 6.0F).sound(SoundType.METAL).noOcclusion()));

    /**
     * Returns a new Properties builder on each call, so the four crystal sizes never share one
     * mutable instance. Light is 15 only when the state has the KYBER property and that property
     * is true. The hasProperty check keeps getValue from failing on a state without it, and any
     * other case gives 0. randomTicks makes the game deliver random ticks to these blocks.
     */
    private static BlockBehaviour.Properties crystalProps() {
        return BlockBehaviour.Properties.of()
                .strength(1.5F, 1.5F)
                .sound(SoundType.AMETHYST_CLUSTER)
                .noOcclusion()
                .randomTicks()
                .requiresCorrectToolForDrops()
                .lightLevel(state -> state.hasProperty(CrystalBlock.KYBER) && state.getValue(CrystalBlock.KYBER) ? 15 : 0);
    }

    /**
     * Across the size tiers the first argument rises by 8 each step (8, 16, 24, 32). Each pair of
     * doubles adds up to 16 (4+12, 3.2+12.8, 0+16, 0+16), and the last argument runs 0, 2, 3, 4.
     */
    public static final DeferredBlock<Block> CRYSTAL_SIZE_1 = registerBlock("crystal_size_1",
            () -> new CrystalBlock(crystalProps(), 8, 4.0, 12.0, 0));
    public static final DeferredBlock<Block> CRYSTAL_SIZE_2 = registerBlock("crystal_size_2",
            () -> new CrystalBlock(crystalProps(), 16, 3.2, 12.8, 2));
    public static final DeferredBlock<Block> CRYSTAL_SIZE_3 = registerBlock("crystal_size_3",
            () -> new CrystalBlock(crystalProps(), 24, 0, 16.0, 3));
    public static final DeferredBlock<Block> CRYSTAL_SIZE_4 = registerBlock("crystal_size_4",
            () -> new CrystalBlock(crystalProps(), 32, 0, 16.0, 4));

    // Crystalized Blocks
    public static final DeferredBlock<Block> CRYSTAL_CAVE_STONE = registerBlock("crystal_cave_stone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).strength(3.0F, 6.0F).sound(SoundType.AMETHYST)));
    /**
     * Each CrystallizedBlock copies the full vanilla properties of the block it mirrors, so
     * hardness, sound and tool rules match deepslate, calcite, netherrack and end stone
     * respectively.
     */
    public static final DeferredBlock<Block> CRYSTALLIZED_DEEPSLATE = registerBlock("crystallized_deepslate",
            () -> new CrystallizedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE)));
    public static final DeferredBlock<Block> CRYSTALLIZED_CALCITE = registerBlock("crystallized_calcite",
            () -> new CrystallizedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.CALCITE)));
    public static final DeferredBlock<Block> CRYSTALLIZED_NETHERRACK = registerBlock("crystallized_netherrack",
            () -> new CrystallizedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHERRACK)));
    public static final DeferredBlock<Block> CRYSTALLIZED_ENDSTONE = registerBlock("crystallized_endstone",
            () -> new CrystallizedBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)));

    /**
     * Both daria blocks are plain Block instances, so each receives an ordinary BlockItem. The
     * block variant is harder (65 against 39) and slightly more blast resistant (1300 against
     * 1200).
     */
    public static final DeferredBlock<Block> NETHERRACK_DARIA = registerBlock("netherrack_daria",
            () -> new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(39.0F, 1_200F).sound(SoundType.NETHERITE_BLOCK)));
    public static final DeferredBlock<Block> DARIA_BLOCK = registerBlock("daria_block",
            () -> new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops()
                    .strength(65.0F, 1_300F).sound(SoundType.NETHERITE_BLOCK)));

    /**
     * A liquid gets no BlockItem, and noLootTable means breaking it drops nothing.
     */
    public static final DeferredBlock<LiquidBlock> MOLTEN_OBSIDIAN_BLOCK = registerBlockNoItem("molten_obsidian",
            () -> new LiquidBlock(ModFluids.MOLTEN_OBSIDIAN.get(), BlockBehaviour.Properties.of()
                    .replaceable()
                    .noCollission()
                    .strength(100.0F)
                    .noLootTable()));


    /**
     * Registers the block and then its item under the same name, and returns the block handle
     * stored in the public field. The item entry is only queued here and is built later from the
     * handle.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {

        DeferredBlock<T> entry = BLOCKS.register(name, block);
        registerBlockItem(name, entry);
        return entry;
    }

    /**
     * Used for blocks that must not have an item, such as the liquid block; nothing is added to
     * ModItems.ITEMS.
     */
    private static <T extends Block> DeferredBlock<T> registerBlockNoItem(String name, Supplier<T> block) {

        return BLOCKS.register(name, block);
    }

    /**
     * The item supplier runs only when the item registry is filled, which NeoForge does after
     * blocks, so block.get() resolves by then. The block's runtime class picks the item type even
     * though most fields are typed DeferredBlock<Block>. For example, CRYSTAL_SIZE_2 yields a
     * CrystalBlockItem, CRYSTALLIZED_CALCITE a CrystallizedBlockItem, and CRYSTAL_CAVE_STONE, a
     * plain Block despite its name, a BlockItem.
     */
    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        ModItems.ITEMS.register(name, () -> {
            if (block.get() instanceof CrystalBlock) {
                return new CrystalBlockItem(block.get(), new Item.Properties());
            }
            if (block.get() instanceof CrystallizedBlock) {
                return new CrystallizedBlockItem(block.get(), new Item.Properties());
            }
            // Fallback for every other block, built with default item properties.
            return new BlockItem(block.get(), new Item.Properties());
        });
    }

    /**
     * Must be called during mod construction, before the registry event fires. It attaches only
     * the block register, so the item entries queued through registerBlockItem appear only if
     * ModItems.ITEMS is attached too.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
