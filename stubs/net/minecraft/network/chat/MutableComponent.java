// Stand-in for Minecraft's MutableComponent: literal text or a translation key, plus appended siblings.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
    /**
     * The style stays EMPTY because nothing here sets it, unlike Minecraft's setStyle and
     * withStyle.
     */
    private final String text, key; private final List<Component> siblings = new ArrayList<>(); private Style style = Style.EMPTY;
    MutableComponent(String text, String key) { this.text = text; this.key = key; }
    public String getKey() { return key; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public Style getStyle() { return style; }
    public String getString() { StringBuilder b = new StringBuilder(text != null ? text : key); siblings.forEach(c -> b.append(c.getString())); return b.toString(); }
    @Override public String toString() { return getString(); }
}
