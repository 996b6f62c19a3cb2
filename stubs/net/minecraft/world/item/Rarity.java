// Stand-in for Minecraft's Rarity; a class rather than an enum so the loader can add enum-extension values.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;
import net.minecraft.network.chat.*;

public final class Rarity {
    public static final Rarity COMMON = new Rarity("COMMON", 0, "common", s -> s), UNCOMMON = new Rarity("UNCOMMON", 1, "uncommon", s -> s.withColor(TextColor.fromRgb(0xFFFF55))),
            RARE = new Rarity("RARE", 2, "rare", s -> s.withColor(TextColor.fromRgb(0x55FFFF))), EPIC = new Rarity("EPIC", 3, "epic", s -> s.withColor(TextColor.fromRgb(0xFF55FF)));
    private final String constant, name; private final int id; private final UnaryOperator<Style> styleModifier;
    private Rarity(String constant, int id, String name, UnaryOperator<Style> styleModifier) { this.constant = constant; this.id = id; this.name = name; this.styleModifier = styleModifier; }
    public String name() { return constant; }
    public int id() { return id; }
    public String getSerializedName() { return name; }
    public UnaryOperator<Style> getStyleModifier() { return styleModifier; }
    @Override public String toString() { return constant; }
}
