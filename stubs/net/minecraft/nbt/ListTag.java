// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * Throws on a bad index or a non-compound element, where Minecraft returns an empty tag.
     */
    public CompoundTag getCompound(int i) { return (CompoundTag) get(i); }
    public ListTag copy() { ListTag l = new ListTag(); forEach(t -> l.add(t.copy())); return l; }
}
