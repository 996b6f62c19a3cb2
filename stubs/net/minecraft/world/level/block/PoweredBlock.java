// Stand-in for Minecraft's PoweredBlock: a constant full-strength signal.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class PoweredBlock extends Block {
    public PoweredBlock(Properties properties) { super(properties); }
    @Override protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction dir) { return 15; }
}
