/*
 * Builds a block whose shape is a wire frame of one-pixel bars along all twelve cube edges, with
 * an optional solid cube in the middle. The shape is computed once in the constructor and cached
 * in a field. The outline, collision and visual queries all return that same cached object, so the
 * shape never depends on block state, level or position.
 */
package net.pelrivio.thingsnobodyaskedfor.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BasicGridBlock extends Block {

    private final VoxelShape shape;

    /**
     * innerMin and innerMax go to Shapes.box, so they are fractions of a block (0 to 1), not
     * pixels.
     */
    public BasicGridBlock(BlockBehaviour.Properties properties, float innerMin, float innerMax) {
        super(properties);
        this.shape = buildShape(innerMin, innerMax);
    }

    private static VoxelShape buildShape(float min, float max) {
        VoxelShape s = Shapes.empty();

        // One pixel in block units. Bars that run between two corner posts start at t and end at 1
        // - t, so they butt against the posts instead of overlapping them.
        double t = 1.0 / 16.0;

        // Bottom edges and vertical posts
        s = Shapes.join(s, Shapes.box(t, 0, 1 - t, 1 - t, t, 1), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(t, 0, 0, 1 - t, t, t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0, 0, 0, t, 1, t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(1 - t, 0, 0, 1, 1, t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(1 - t, 0, 1 - t, 1, 1, 1), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0, 0, 1 - t, t, 1, 1), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0, 0, t, t, t, 1 - t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(1 - t, 0, t, 1, t, 1 - t), BooleanOp.OR);

        // Top
        s = Shapes.join(s, Shapes.box(t, 1 - t, 0, 1 - t, 1, t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(1 - t, 1 - t, t, 1, 1, 1 - t), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(t, 1 - t, 1 - t, 1 - t, 1, 1), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0, 1 - t, t, t, 1, 1 - t), BooleanOp.OR);

        // center box
        if (min < max) {
            // Reached only when min < max, so equal or reversed bounds leave the frame hollow. For
            // example, 0.25 and 0.75 add a cube half a block wide, centred in the frame.
            s = Shapes.join(s, Shapes.box(min, min, min, max, max, max), BooleanOp.OR);
        }

        return s;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.shape;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.shape;
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.shape;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected RenderShape getRenderShape(BlockState state) {
        // Drawing comes from the block model, so the look is independent of the VoxelShape used
        // for outline and collision.
        return RenderShape.MODEL;
    }
}
