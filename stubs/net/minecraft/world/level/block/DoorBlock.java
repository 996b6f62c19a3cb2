// Stand-in for Minecraft's DoorBlock: only its construction.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
    public DoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, Properties properties) { super(properties); }
}
