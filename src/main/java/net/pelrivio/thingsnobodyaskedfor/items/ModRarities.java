package net.pelrivio.thingsnobodyaskedfor.items;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;

/**
 * Rareza MYTHICAL añadida al enum Rarity mediante la extensión de enums de NeoForge.
 */
public class ModRarities {
    /**
     * The id is "tnaf:mythical", and -1 leaves the numeric id to NeoForge. Names are tinted
     * 0xFF0000.
     */
    public static final EnumProxy<Rarity> MYTHICAL_PROXY = new EnumProxy<>(
            Rarity.class, -1, "tnaf:mythical",
            (UnaryOperator<Style>) s -> s.withColor(TextColor.fromRgb(0xFF0000))
    );

    public static Rarity getMythical() {
        return MYTHICAL_PROXY.getValue();
    }
}
