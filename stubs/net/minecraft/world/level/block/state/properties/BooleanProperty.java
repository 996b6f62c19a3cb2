// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) { super(name, Boolean.class); }
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
    public Collection<Boolean> getPossibleValues() { return List.of(true, false); }
    public String getName(Boolean v) { return v.toString(); }
}
