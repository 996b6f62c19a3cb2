// Stand-in for Minecraft's LootContextParam.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation getName) {
}
