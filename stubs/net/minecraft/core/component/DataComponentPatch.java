// Stand-in for Minecraft's DataComponentPatch: components set or removed against an item's defaults.
package net.minecraft.core.component;

import java.util.*;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> entries) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    public DataComponentPatch { entries = new LinkedHashMap<>(entries); }
    public boolean isEmpty() { return entries.isEmpty(); }
}
