/*
 * Static lookup tables for lightsaber parts: hilts by id, packed blade and crystal colors for each
 * TemperatureColor, and the Force ability each color grants. All tables are LinkedHashMaps filled
 * in static blocks, so iteration follows insertion order. The register and map methods change them
 * at runtime, and the lowercase accessors hand out read-only live views.
 */
package net.pelrivio.thingsnobodyaskedfor.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.pelrivio.thingsnobodyaskedfor.force.ForceAbilities;
import net.pelrivio.thingsnobodyaskedfor.force.ForceAbility;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public final class LightsaberRegistry {
    private LightsaberRegistry() {}

    /**
     * Value stored per hilt id; the base entry uses the same text for its id and display name.
     */
    public record HiltEntry(String displayName, int modelIndex) {}

    // Pre-register a base hilt by default.
    public static final Map<String, HiltEntry> HILTS = new LinkedHashMap<>();
    static {
        // Register a base hilt
        HILTS.put("Chosen Ones", new HiltEntry("Chosen Ones", 0));
    }

    // Saber (blade) colors
    public static final Map<TemperatureColor, Integer> SABER_COLORS = new LinkedHashMap<>();
    static {
        // Every TemperatureColor constant gets an entry holding its getColor value.
        for (TemperatureColor c : TemperatureColor.values()) {
            SABER_COLORS.put(c, c.getColor());
        }
    }

    // Kyber crystal colors
    public static final Map<TemperatureColor, Integer> CRYSTAL_COLORS = new LinkedHashMap<>();
    static {
        // Filled exactly like SABER_COLORS, so the two tables start out identical.
        for (TemperatureColor c : TemperatureColor.values()) {
            CRYSTAL_COLORS.put(c, c.getColor());
        }
    }

    // Color -> Force ability mapping
    public static final Map<TemperatureColor, ForceAbility> COLOR_ABILITY_MAP = new LinkedHashMap<>();
    static {
        // Colors not listed here, such as NONE, have no ability, and getAbilityForColor returns
        // null for them.
        COLOR_ABILITY_MAP.put(TemperatureColor.RED, ForceAbilities.FORCE_CHOKE);
        COLOR_ABILITY_MAP.put(TemperatureColor.CRIMSON, ForceAbilities.FORCE_SMITE);
        COLOR_ABILITY_MAP.put(TemperatureColor.BLUE, ForceAbilities.FORCE_SPEED);
        COLOR_ABILITY_MAP.put(TemperatureColor.GOLDEN, ForceAbilities.FORCE_INFINITY);
        COLOR_ABILITY_MAP.put(TemperatureColor.FROST, ForceAbilities.FORCE_FREEZE);
        COLOR_ABILITY_MAP.put(TemperatureColor.GREEN, ForceAbilities.FORCE_PUSH);
        COLOR_ABILITY_MAP.put(TemperatureColor.ORANGE, ForceAbilities.FORCE_FORTIFY);
        COLOR_ABILITY_MAP.put(TemperatureColor.PURPLE, ForceAbilities.FORCE_SIPHON);
        COLOR_ABILITY_MAP.put(TemperatureColor.DARK_BLACK, ForceAbilities.FORCE_CRUSH);
    }

    // Register or override a hilt
    public static void registerHilt(String id, String displayName, int modelIndex) {
        // Reusing an existing id replaces its entry but keeps its original position in iteration
        // order.
        HILTS.put(id, new HiltEntry(displayName, modelIndex));
    }

    // Safe getter that returns null when missing (caller should guard against null)
    public static HiltEntry getHilt(String id) {
        return HILTS.get(id);
    }

    // Safe color getters - will never throw if a color is missing, but will return -1 instead
    public static int getSaberColor(TemperatureColor color) {
        Integer v = SABER_COLORS.get(color);
        // Since every constant was added above, -1 only shows up for a null color or an entry
        // removed through the public map.
        return v != null ? v : -1;
    }

    public static int getCrystalColor(TemperatureColor color) {
        Integer v = CRYSTAL_COLORS.get(color);
        return v != null ? v : -1;
    }

    // Ability mapping helpers
    public static void mapColorToAbility(TemperatureColor color, ForceAbility ability) {
        // Overwrites any ability already mapped to the color.
        COLOR_ABILITY_MAP.put(color, ability);
    }

    public static ForceAbility getAbilityForColor(TemperatureColor color) {
        if (color == null) return null;
        return COLOR_ABILITY_MAP.get(color);
    }

    // Unmodifiable views (safe read-only access)
    public static Map<String, HiltEntry> hilts() {
        // The view reflects later registerHilt calls, and writes through it throw
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(HILTS);
    }

    public static Map<TemperatureColor, Integer> saberColors() {
        return Collections.unmodifiableMap(SABER_COLORS);
    }

    public static Map<TemperatureColor, Integer> crystalColors() {
        return Collections.unmodifiableMap(CRYSTAL_COLORS);
    }

    public static Map<TemperatureColor, ForceAbility> colorAbilityMap() {
        return Collections.unmodifiableMap(COLOR_ABILITY_MAP);
    }
}
