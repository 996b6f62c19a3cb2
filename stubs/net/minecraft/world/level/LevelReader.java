// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockAndTintGetter {
    Holder<Biome> getBiome(BlockPos pos);
    RegistryAccess registryAccess();
    boolean isClientSide();
    int getMinBuildHeight();
    int getMaxBuildHeight();
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
