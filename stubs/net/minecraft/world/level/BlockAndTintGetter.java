// Stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    int getBlockTint(BlockPos pos, ColorResolver resolver);
}
