// Stand-in for Minecraft's StairBlock: only its construction.
package net.minecraft.world.level.block;

public class StairBlock extends Block {
    public StairBlock(net.minecraft.world.level.block.state.BlockState base, Properties properties) { super(properties); }
}
