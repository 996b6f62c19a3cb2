// Stand-in for Minecraft's BlockBehaviour: the overridable block behaviour and the block properties.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public Properties properties() { return properties; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return properties.hasCollision ? getShape(state, level, pos, ctx) : Shapes.empty(); }
    protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return getCollisionShape(state, level, pos, ctx); }
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}
    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 0; }

    public static class Properties {
        public float destroyTime, explosionResistance, friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        public boolean hasCollision = true, canOcclude = true, isRandomlyTicking, replaceable, requiresCorrectToolForDrops, noLootTable, isAir;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public SoundType soundType = SoundType.STONE;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public static Properties of() { return new Properties(); }
        /**
         * isAir is not copied here, unlike Minecraft's copy.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance; p.friction = o.friction; p.speedFactor = o.speedFactor; p.jumpFactor = o.jumpFactor;
            p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.isRandomlyTicking = o.isRandomlyTicking; p.replaceable = o.replaceable;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.noLootTable = o.noLootTable; p.lightEmission = o.lightEmission; p.soundType = o.soundType; p.pushReaction = o.pushReaction;
            return p;
        }
        public Properties strength(float destroy, float resist) { destroyTime = destroy; explosionResistance = Math.max(0, resist); return this; }
        public Properties strength(float both) { return strength(both, both); }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties friction(float f) { friction = f; return this; }
        public Properties speedFactor(float f) { speedFactor = f; return this; }
        public Properties jumpFactor(float f) { jumpFactor = f; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties noLootTable() { noLootTable = true; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties air() { isAir = true; return this; }
    }
}
