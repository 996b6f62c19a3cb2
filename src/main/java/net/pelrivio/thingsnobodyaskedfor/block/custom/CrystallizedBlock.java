/*
 * A full block drawn from its model. CrystalBlock.canSurvive accepts it as a surface that a
 * crystal base can grow from.
 */
package net.pelrivio.thingsnobodyaskedfor.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CrystallizedBlock extends Block {
    public CrystallizedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @SuppressWarnings("deprecation")
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
}
