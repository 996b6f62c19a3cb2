// Stand-in for Minecraft's BlockState: a block with one value per property, interned per block.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;
import net.neoforged.neoforge.common.ItemAbility;

public class BlockState {
    private final Block block; private final StateDefinition<Block, BlockState> definition; private final Map<Property<?>, Comparable<?>> values;
    BlockState(Block block, StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) { this.block = block; this.definition = (StateDefinition<Block, BlockState>) definition; this.values = values; }
    public Block getBlock() { return block; }
    public boolean is(Block b) { return block == b; }
    public Collection<Property<?>> getProperties() { return Collections.unmodifiableSet(values.keySet()); }
    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return p.getValueClass().cast(values.get(p));
    }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + block);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values); m.put(p, v); return definition.intern(m);
    }
    public <T extends Comparable<T>> String getValueName(Property<T> p) { return p.getName(getValue(p)); }
    public <T extends Comparable<T>> BlockState setValueByName(String name, String value) {
        for (Property<?> p : values.keySet()) if (p.getName().equals(name)) { Property<T> q = (Property<T>) p; return setValue(q, q.getValue(value).orElseThrow()); }
        return this;
    }
    public boolean isAir() { return block.properties().isAir; }
    public boolean canBeReplaced() { return block.properties().replaceable; }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    public boolean requiresCorrectToolForDrops() { return block.properties().requiresCorrectToolForDrops; }
    public int getLightEmission() { return block.properties().lightEmission.applyAsInt(this); }
    public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }
    public boolean isSolidRender(BlockGetter level, BlockPos pos) { return block.properties().canOcclude && getShape(level, pos).toAabbs().stream().anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this, level, pos, CollisionContext.empty()); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return block.getCollisionShape(this, level, pos, CollisionContext.empty()); }
    public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return block.getVisualShape(this, level, pos, ctx); }
    public RenderShape getRenderShape() { return block.getRenderShape(this); }
    public FluidState getFluidState() { return block.getFluidState(this); }
    public BlockState rotate(Rotation r) { return block.rotate(this, r); }
    public BlockState mirror(Mirror m) { return block.mirror(this, m); }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return block.canSurvive(this, level, pos); }
    public BlockState updateShape(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return block.updateShape(this, dir, neighbor, level, pos, neighborPos); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { block.onRemove(this, level, pos, newState, moving); }
    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moving) { block.onPlace(this, level, pos, oldState, moving); }
    public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    public BlockState getToolModifiedState(UseOnContext ctx, ItemAbility ability, boolean simulate) { return block.getToolModifiedState(this, ctx, ability, simulate); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction dir) { return block.getSignal(this, level, pos, dir); }
    /**
     * Prints the values map in Java's own Map format, braces included even when the block has no
     * properties, while Minecraft prints name=value pairs in square brackets and prints nothing
     * after the block when there are none.
     */
    @Override public String toString() { return block + values.toString(); }
}
