/*
 * Names a color category, each with a tint, a wool item to drop and a serialized name used by a
 * string codec; a static lookup picks the category for a biome id string. The codec and
 * getSerializedName keep the saved form stable, and getTemperatureColor is what world generation
 * uses to choose crystals.
 */
package net.pelrivio.thingsnobodyaskedfor.util;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum TemperatureColor implements StringRepresentable {

    // Warm Colors
    CRIMSON("CRIMSON", -6876140, Items.RED_WOOL),
    GOLDEN("GOLDEN",-20480, Items.ORANGE_WOOL),

    // Cool Colors
    BLUE("BLUE", -16746497, Items.BLUE_WOOL),

    /**
     * The display name contains a slash, so getSerializedName maps this constant to "black"
     * instead of deriving a name from it.
     */
    DARK_BLACK("DARK/BLACK", 0xFF000000, Items.BLACK_WOOL),
    FROST("FROST", 0xFF0066FF, Items.LIGHT_BLUE_WOOL),

    //Temperate
    GREEN("GREEN", 0xFF00FF00, Items.LIME_WOOL),
    ORANGE("ORANGE", 0xFFFFFF00, Items.YELLOW_WOOL),
    PURPLE("PURPLE", 0xFF800080, Items.PURPLE_WOOL),
    RED("RED", 0xFFFF0000, Items.RED_WOOL),
    WHITE("WHITE", 0xFFFFFFFF, Items.WHITE_WOOL),

    /**
     * Fallback for biomes with no mapping; it drops air, which means nothing is dropped.
     */
    NONE("NONE", 0xFFFFFFFF, Items.AIR);


    /**
     * The codec reads and writes the getSerializedName strings, so changing those strings makes
     * previously saved values unreadable.
     */
    public static final Codec<TemperatureColor> CODEC = StringRepresentable.fromEnum(TemperatureColor::values);
    /**
     * Display label only; getSerializedName uses the enum constant's own name(), not this field.
     */
    public final String name;
    /**
     * Tint packed into a 32-bit int, written either as hex or as a signed decimal literal.
     */
    public final int color;
    public final Item itemDrop;


    TemperatureColor(String name, int color, Item itemDrop) {
        this.name = name;
        this.color = color;
        this.itemDrop = itemDrop;
    }

    @Override
    public String getSerializedName() {
        // GOLDEN becomes "golden", DARK_BLACK becomes "black" and NONE becomes "no_colorshift";
        // Locale.ROOT keeps the lowercasing the same on every system locale.
        return this == DARK_BLACK ? "black" : this == NONE ? "no_colorshift" : this.name().toLowerCase(Locale.ROOT);
    }

    public int getColor() {
        return this.color;
    }

    /**
     * At present every constant returns "0", so every color resolves to the same model index.
     */
    public String getDefaultModelIndex(){
        return switch (this){
            case CRIMSON -> "0";
            case GOLDEN -> "0";
            case BLUE -> "0";
            case DARK_BLACK -> "0";
            case FROST -> "0";
            case GREEN -> "0";
            case ORANGE -> "0";
            case PURPLE -> "0";
            case RED -> "0";
            case WHITE -> "0";
            case NONE -> "0";
            //00-01 Return the index to agree on the correct Model File
        };
    }

    /**
     * Expects the full namespaced biome id, for example "minecraft:desert", which gives ORANGE;
     * any id not listed, including "unknown", falls to NONE, and a null id throws because Java's
     * string switch rejects null.
     */
    public static TemperatureColor getTemperatureColor(String biomeId) {
        return switch(biomeId){
            case "tnaf:golden_biome" -> TemperatureColor.GOLDEN;
            case
                    "minecraft:ocean",
                    "minecraft:deep_ocean",
                    "minecraft:cold_ocean",
                    "minecraft:deep_cold_ocean",
                    "minecraft:frozen_ocean",
                    "minecraft:deep_frozen_ocean" -> TemperatureColor.BLUE;
            case
                    "minecraft:desert" -> TemperatureColor.ORANGE;
            case "minecraft:jungle" -> TemperatureColor.GREEN;
            case
                    "minecraft:badlands",
                    "minecraft:eroded_badlands",
                    "minecraft:wooded_badlands" -> TemperatureColor.RED;

            case "minecraft:crimson_forest" -> TemperatureColor.CRIMSON;
            case "minecraft:end_highlands",
                    "minecraft:end_midlands",
                    "minecraft:end_barrens",
                    "minecraft:small_end_islands"-> TemperatureColor.PURPLE;

            case "minecraft:the_end" -> TemperatureColor.DARK_BLACK;
            case "minecraft:ice_spikes" -> TemperatureColor.FROST;
            default -> TemperatureColor.NONE;
        };
    }

}
