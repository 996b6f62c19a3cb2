// Stand-in for Minecraft's ItemEnchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.Holder;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public int getLevel(Holder<Enchantment> e) { return levels.getOrDefault(e, 0); }
    public ItemEnchantments with(Holder<Enchantment> e, int level) { Map<Holder<Enchantment>, Integer> m = new LinkedHashMap<>(levels); m.put(e, level); return new ItemEnchantments(Map.copyOf(m)); }
}
