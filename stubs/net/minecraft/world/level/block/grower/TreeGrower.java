// Stand-in for Minecraft's TreeGrower.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

public record TreeGrower(String name, Optional<?> megaTree, Optional<?> tree, Optional<?> flowers) {
}
