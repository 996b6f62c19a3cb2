// Stand-in for Minecraft's SaplingBlock: only its construction.
package net.minecraft.world.level.block;

public class SaplingBlock extends Block {
    public SaplingBlock(net.minecraft.world.level.block.grower.TreeGrower grower, Properties properties) { super(properties); }
}
