// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;
    protected IntegerProperty(String name, int min, int max) { super(name, Integer.class); this.min = min; this.max = max; }
    /**
     * There is no range check here, while Minecraft throws when min is negative or max is not
     * above min.
     */
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
    public Collection<Integer> getPossibleValues() { return IntStream.rangeClosed(min, max).boxed().toList(); }
    public String getName(Integer v) { return v.toString(); }
}
