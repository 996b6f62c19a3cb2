// Stand-in for Minecraft's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Only ORIGIN and TOOL exist here, while Minecraft defines more parameters.
 */
public class LootContextParams {
    public static final LootContextParam<Vec3> ORIGIN = new LootContextParam<>(ResourceLocation.withDefaultNamespace("origin"));
    public static final LootContextParam<ItemStack> TOOL = new LootContextParam<>(ResourceLocation.withDefaultNamespace("tool"));
}
