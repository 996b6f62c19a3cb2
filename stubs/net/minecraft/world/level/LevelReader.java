// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter {
    Holder<Biome> getBiome(BlockPos pos);
    RegistryAccess registryAccess();
    boolean isClientSide();
    int getMinBuildHeight();
    int getMaxBuildHeight();
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
