// Stand-in for Minecraft's LeavesBlock: only its construction.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties properties) { super(properties); }
}
