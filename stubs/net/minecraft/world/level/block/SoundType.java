// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/**
 * Holds only a name here, while Minecraft's SoundType carries volume, pitch and sound events.
 */
public record SoundType(String name) {
    public static final SoundType EMPTY = new SoundType("empty"), STONE = new SoundType("stone"), WOOD = new SoundType("wood"), GRASS = new SoundType("grass"), METAL = new SoundType("metal"),
            POWDER_SNOW = new SoundType("powder_snow"), AMETHYST = new SoundType("amethyst"), AMETHYST_CLUSTER = new SoundType("amethyst_cluster"), NETHERITE_BLOCK = new SoundType("netherite_block"),
            DEEPSLATE = new SoundType("deepslate"), CALCITE = new SoundType("calcite"), NETHERRACK = new SoundType("netherrack");
}
