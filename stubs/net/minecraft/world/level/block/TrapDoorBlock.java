// Stand-in for Minecraft's TrapDoorBlock: only its construction.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, Properties properties) { super(properties); }
}
