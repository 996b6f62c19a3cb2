// Stand-in for Minecraft's Biome: identity only; levels key their biomes by ResourceKey.
package net.minecraft.world.level.biome;

public class Biome {
}
