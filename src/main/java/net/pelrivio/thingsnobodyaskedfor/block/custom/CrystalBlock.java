/*
 * A directional crystal that grows in stages on a crystallized or crystal surface. From stage 3 up
 * it fills two blocks: a BASE part against the surface and an UPPER part in the next block along
 * FACING. The constructor precomputes per-direction shapes for both parts by splitting a pixel
 * height at 16. Random ticks on the base raise STAGE by swapping in the block registered for the
 * next stage, and they place or refresh the upper part. canSurvive, updateShape and onRemove keep
 * the two parts paired by position and facing. KYBER can be gained on reaching stage 4, and it
 * only adds client-side particles.
 */
package net.pelrivio.thingsnobodyaskedfor.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public class CrystalBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Range 0 to 4; the constructor's defaultStage must fall in it, or setValue throws.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 4);
    public static final BooleanProperty KYBER = BooleanProperty.create("kyber");
    public static final EnumProperty<CrystalPart> PART = EnumProperty.create("part", CrystalPart.class);

    public enum CrystalPart implements StringRepresentable {
        BASE("base"),
        UPPER("upper");

        private final String name;

        CrystalPart(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    /**
     * Indexed by Direction.ordinal(), one shape per facing, for the part touching the surface.
     */
    protected final VoxelShape[] baseShapes = new VoxelShape[6];
    /**
     * Holds Shapes.empty() for every direction when heightPixels is 16 or less.
     */
    protected final VoxelShape[] upperShapes = new VoxelShape[6];

    public CrystalBlock(BlockBehaviour.Properties properties, int heightPixels, double min, double max, int defaultStage) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.UP)
                .setValue(WATERLOGGED, false)
                .setValue(STAGE, defaultStage)
                .setValue(KYBER, false)
                .setValue(PART, CrystalPart.BASE));

        // Splits the total height at one block. For example, heightPixels 24 gives a base of 16
        // and an upper of 8, while 10 gives a base of 10 and an upper of 0.
        double baseHeight = Math.min(heightPixels, 16.0);
        double upperHeight = Math.max(0, heightPixels - 16.0);

        for (Direction dir : Direction.values()) {
            this.baseShapes[dir.ordinal()] = calculateShape(dir, baseHeight, min, max);
            this.upperShapes[dir.ordinal()] = upperHeight > 0 ? calculateShape(dir, upperHeight, min, max) : Shapes.empty();
        }
    }

    /**
     * Block.box takes pixels (0 to 16). The box starts at the face opposite dir and reaches h
     * pixels along dir, and min to max is its cross-section on the other two axes. For example, UP
     * with h 10, min 4 and max 12 gives an 8 by 8 column from the floor to y 10.
     */
    private VoxelShape calculateShape(Direction dir, double h, double min, double max) {
        return switch (dir) {
            case UP -> Block.box(min, 0.0, min, max, h, max);
            case DOWN -> Block.box(min, 16.0 - h, min, max, 16.0, max);
            case NORTH -> Block.box(min, min, 16.0 - h, max, max, 16.0);
            case SOUTH -> Block.box(min, min, 0.0, max, max, h);
            case EAST -> Block.box(0.0, min, min, h, max, max);
            case WEST -> Block.box(16.0 - h, min, min, 16.0, max, max);
        };
    }

    @Override
    @SuppressWarnings("deprecation")
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction direction = state.getValue(FACING);
        CrystalPart part = state.getValue(PART);
        return part == CrystalPart.BASE ? this.baseShapes[direction.ordinal()] : this.upperShapes[direction.ordinal()];
    }

    @Override
    @SuppressWarnings("deprecation")
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The crystal points away from the face that was clicked, and it is waterlogged only when
        // placed into water.
        FluidState fluidState = context.getLevel().getFluidState(context.getClickedPos());
        boolean waterlogged = fluidState.getType() == Fluids.WATER;
        return this.defaultBlockState()
                .setValue(FACING, context.getClickedFace())
                .setValue(WATERLOGGED, waterlogged)
                .setValue(PART, CrystalPart.BASE);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // A mirror is turned into the rotation it applies to the current facing, then handled by
        // rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    @SuppressWarnings("deprecation")
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Only the server places the second block; the client receives it through the normal block
        // update.
        if (!level.isClientSide) {
            int stage = state.getValue(STAGE);
            // Stages 3 and 4 span two blocks, so the upper part is added in front when that cell
            // is air or water. Any other occupant leaves the crystal as a base alone.
            if (stage == 3 || stage == 4) {
                Direction facing = state.getValue(FACING);
                BlockPos nextPos = pos.relative(facing);
                BlockState nextStateCheck = level.getBlockState(nextPos);
                if (nextStateCheck.isAir() || nextStateCheck.is(Blocks.WATER)) {
                    // The upper copies stage, facing and KYBER from the base. Its waterlogging
                    // reflects the fluid already in the target cell.
                    level.setBlockAndUpdate(nextPos, state
                            .setValue(PART, CrystalPart.UPPER)
                            .setValue(WATERLOGGED, nextStateCheck.getFluidState().getType() == Fluids.WATER));
                }
            }
        }
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, 
            LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // A waterlogged crystal schedules a water tick so the water around it keeps flowing.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }

        if (!state.canSurvive(level, pos)) {
            // An unsupported part breaks into air. For an upper part this happens as soon as the
            // base behind it changes.
            return Blocks.AIR.defaultBlockState();
        }

        CrystalPart part = state.getValue(PART);
        Direction facing = state.getValue(FACING);

        if (part == CrystalPart.BASE) {
            return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        }

        // Upper part
        if (direction == facing.getOpposite()) {
            // Keep the upper part only while the block below it is a crystal base
            // facing the same way.
            if (neighborState.getBlock() instanceof CrystalBlock && 
                neighborState.getValue(PART) == CrystalPart.BASE &&
                neighborState.getValue(FACING) == facing) {
                return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
            }
            return Blocks.AIR.defaultBlockState();
        }

        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block itself changes. A property change on the same block, such as
        // waterlogging, keeps the partner part. Each growth step swaps in a different block, so
        // growth does pass through here.
        if (!state.is(newState.getBlock())) {
            CrystalPart part = state.getValue(PART);
            Direction facing = state.getValue(FACING);

            boolean stillCrystal = newState.getBlock() instanceof CrystalBlock;
            // Being replaced by another crystal keeps the other part, unless the base shrinks below stage 3.
            boolean shouldRemoveOther = !stillCrystal;

            // newState is known to be a CrystalBlock here, so reading STAGE from it cannot fail.
            // For example, a stage 4 base replaced by a stage 2 crystal drops its upper part,
            // while stage 3 becoming stage 4 keeps it.
            if (stillCrystal && part == CrystalPart.BASE && 
                state.getValue(STAGE) >= 3 && newState.getValue(STAGE) < 3) {
                shouldRemoveOther = true;
            }

            if (shouldRemoveOther) {
                // A base looks one block forward for its upper part; an upper looks one block back
                // for its base.
                BlockPos otherPos = (part == CrystalPart.BASE) ? pos.relative(facing) : pos.relative(facing.getOpposite());
                BlockState otherState = level.getBlockState(otherPos);
                // Only the opposite part with the same facing is removed, so a neighbouring
                // crystal that points another way is left in place.
                if (otherState.getBlock() instanceof CrystalBlock && 
                    otherState.getValue(PART) != part &&
                    otherState.getValue(FACING) == facing) {
                    level.removeBlock(otherPos, false);
                }
            }
            super.onRemove(state, level, pos, newState, isMoving);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected boolean isRandomlyTicking(BlockState state) {
        // Only bases below the final stage receive random ticks; upper parts and stage 4 bases
        // never do.
        return state.getValue(PART) == CrystalPart.BASE && state.getValue(STAGE) < 4;
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Roughly one animate tick in four spawns a particle. Each axis is offset by up to 0.4
        // from the block centre, keeping the particle inside the block.
        if (state.getValue(KYBER) && random.nextInt(4) == 0) {
            double x = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.8;
            double y = pos.getY() + 0.5 + (random.nextDouble() - 0.5) * 0.8;
            double z = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.8;
            level.addParticle(ParticleTypes.END_ROD, x, y, z, 0.0, 0.0, 0.0);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction direction = state.getValue(FACING);
        CrystalPart part = state.getValue(PART);
        // The supporting block is the one behind the crystal, opposite to where it points.
        BlockPos surfacePos = pos.relative(direction.getOpposite());
        BlockState surfaceState = level.getBlockState(surfacePos);

        if (part == CrystalPart.BASE) {
            // A base may stand on a crystallized block or on any crystal, so crystals can sprout
            // from other crystals.
            return surfaceState.getBlock() instanceof CrystallizedBlock || surfaceState.getBlock() instanceof CrystalBlock;
        } else {
            // An upper part needs a base that points the same way directly behind it.
            return surfaceState.getBlock() instanceof CrystalBlock && 
                   surfaceState.getValue(PART) == CrystalPart.BASE &&
                   surfaceState.getValue(FACING) == direction;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Guards against direct calls on upper parts, which isRandomlyTicking already excludes.
        if (state.getValue(PART) != CrystalPart.BASE) return;

        // The biome's registry id as a string, or "unknown" when the holder has no key.
        String biome = level.getBiome(pos).unwrapKey().map(k -> k.location().toString()).orElse("unknown");
        TemperatureColor.getTemperatureColor(biome);

        BlockState currentState = state;
        boolean grown;
        // Each pass has a 5% chance to advance one stage, and the loop repeats while a pass
        // succeeded. One tick can therefore jump several stages; two stages happen with
        // probability 0.05 × 0.05 = 0.0025. The loop stops on a failed roll, at stage 4, or when
        // the cell in front is blocked.
        do {
            grown = false;
            int stage = currentState.getValue(STAGE);
            if (stage < 4 && random.nextFloat() < 0.05f) {
                int nextStage = stage + 1;
                // Each stage has its own registered block. nextStage here is 1 to 4, so the
                // default branch serves stage 1.
                Block nextBlock = switch (nextStage) {
                    case 2 -> ModBlocks.CRYSTAL_SIZE_2.get();
                    case 3 -> ModBlocks.CRYSTAL_SIZE_3.get();
                    case 4 -> ModBlocks.CRYSTAL_SIZE_4.get();
                    default -> ModBlocks.CRYSTAL_SIZE_1.get();
                };

                boolean nextKyber = currentState.getValue(KYBER);
                // Reaching stage 4 gives a 10% chance to gain KYBER. A crystal that already has it
                // keeps it at every stage.
                if (nextStage == 4 && !nextKyber && random.nextFloat() < 0.1f) {
                    nextKyber = true;
                }

                // Properties are carried over from the current state because the new block starts
                // from its own default state.
                BlockState nextState = nextBlock.defaultBlockState()
                        .setValue(FACING, currentState.getValue(FACING))
                        .setValue(WATERLOGGED, currentState.getValue(WATERLOGGED))
                        .setValue(STAGE, nextStage)
                        .setValue(KYBER, nextKyber)
                        .setValue(PART, CrystalPart.BASE);

                Direction facing = nextState.getValue(FACING);
                // pos never moves, so every pass checks the same cell in front of the base.
                BlockPos growPos = pos.relative(facing);
                BlockState nextStateCheck = level.getBlockState(growPos);
                
                // Every step, including those below stage 3, needs the cell in front to be
                // replaceable or to hold an upper part; otherwise growth stops for this tick.
                if (nextStateCheck.canBeReplaced() || 
                   (nextStateCheck.getBlock() instanceof CrystalBlock && nextStateCheck.getValue(PART) == CrystalPart.UPPER)) {
                    
                    if (nextStage >= 3) {
                        // The base is set with client sync only. Replacing it runs onRemove, which
                        // keeps any upper part because the stage does not fall below 3. The upper
                        // part is then placed with a full update.
                        level.setBlock(pos, nextState, UPDATE_CLIENTS);
                        // Replaceable blocks other than air or water let the base grow here but
                        // receive no upper part.
                        if (nextStateCheck.isAir() || nextStateCheck.is(Blocks.WATER)) {
                            level.setBlockAndUpdate(growPos, nextState
                                    .setValue(PART, CrystalPart.UPPER)
                                    .setValue(WATERLOGGED, nextStateCheck.getFluidState().getType() == Fluids.WATER));
                        } else if (nextStateCheck.getBlock() instanceof CrystalBlock && 
                                   nextStateCheck.getValue(PART) == CrystalPart.UPPER) {
                            // Sync the upper part properties
                            level.setBlockAndUpdate(growPos, nextState
                                    .setValue(PART, CrystalPart.UPPER)
                                    .setValue(WATERLOGGED, nextStateCheck.getValue(WATERLOGGED))
                                    .setValue(KYBER, nextKyber));
                        }
                    } else {
                        // Single-block stages get a full update, which also notifies neighbours.
                        level.setBlock(pos, nextState, UPDATE_ALL);
                    }
                    // The next pass works from the stage just placed.
                    currentState = nextState;
                    grown = true;
                } else {
                    break;
                }
            }
        } while (grown);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All five properties must be listed here, or the setValue calls in the constructor fail.
        builder.add(FACING, WATERLOGGED, STAGE, KYBER, PART);
    }
}
