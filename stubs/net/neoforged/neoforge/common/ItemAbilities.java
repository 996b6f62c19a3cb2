// Stand-in for NeoForge's ItemAbilities.
package net.neoforged.neoforge.common;

import java.util.Set;

public class ItemAbilities {
    public static final ItemAbility AXE_STRIP = ItemAbility.get("axe_strip"), SHIELD_BLOCK = ItemAbility.get("shield_block");
    public static final Set<ItemAbility> DEFAULT_SHIELD_ACTIONS = Set.of(SHIELD_BLOCK);
    /**
     * NeoForge's set also holds digging, scraping and wax-off.
     */
    public static final Set<ItemAbility> DEFAULT_AXE_ACTIONS = Set.of(AXE_STRIP);
}
