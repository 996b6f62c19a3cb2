// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;
import net.neoforged.neoforge.common.ItemAbility;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        registerDefaultState(stateDefinition.any());
    }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultState = state; }
    public final BlockState defaultBlockState() { return defaultState; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    /**
     * Minecraft builds a codec that decodes properties and calls the factory; this ignores the
     * factory and returns a unit codec of null.
     */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return MapCodec.unit(null); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility ability, boolean simulate) { return null; }
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    /**
     * Minecraft also turns each '/' in the path into '.'; this stub keeps it.
     */
    public String getDescriptionId() { var id = BuiltInRegistries.BLOCK.getKey(this); return "block." + id.getNamespace() + "." + id.getPath(); }
    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
