// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();
    public static ItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction f) { PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(id, f); return f; }
    /**
     * Per-item properties only, whereas Minecraft checks generic properties first.
     */
    public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation id) { return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(id); }
}
