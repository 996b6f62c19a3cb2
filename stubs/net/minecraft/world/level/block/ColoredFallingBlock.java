// Stand-in for Minecraft's ColoredFallingBlock: only its construction.
package net.minecraft.world.level.block;

public class ColoredFallingBlock extends Block {
    public ColoredFallingBlock(net.minecraft.util.ColorRGBA color, Properties properties) { super(properties); }
}
