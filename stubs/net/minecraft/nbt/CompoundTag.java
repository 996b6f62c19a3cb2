// Stand-in for Minecraft's CompoundTag: named values, ints, strings and nested tags.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();
    public Set<String> getAllKeys() { return map.keySet(); }
    public boolean contains(String key) { return map.containsKey(key); }
    public void remove(String key) { map.remove(key); }
    public boolean isEmpty() { return map.isEmpty(); }
    public Tag put(String key, Tag tag) { map.put(key, tag); return tag; }
    /**
     * putString, putInt and putDouble store plain Java objects, so get returns null for those
     * keys, unlike Minecraft, which returns their tags.
     */
    public Tag get(String key) { return map.get(key) instanceof Tag t ? t : null; }
    public void putString(String key, String v) { map.put(key, v); }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    public void putInt(String key, int v) { map.put(key, v); }
    public int getInt(String key) { return map.get(key) instanceof Number n ? n.intValue() : 0; }
    public void putDouble(String key, double v) { map.put(key, v); }
    public double getDouble(String key) { return map.get(key) instanceof Number n ? n.doubleValue() : 0; }
    public CompoundTag getCompound(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return map.get(key) instanceof ListTag l ? l : new ListTag(); }
    public CompoundTag copy() { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.copy() : v)); return c; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
