// Stand-in for Minecraft's StateDefinition: the properties of a block and its interned states.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Block owner; private final List<Property<?>> properties; private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    StateDefinition(Block owner, List<Property<?>> properties) { this.owner = owner; this.properties = List.copyOf(properties); }
    public List<Property<?>> getProperties() { return properties; }
    @SuppressWarnings("unchecked")
    public S any() { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(); for (Property<?> p : properties) m.put(p, p.getPossibleValues().iterator().next()); return (S) intern(m); }
    /**
     * States are made on first request here, while Minecraft builds every combination when the
     * definition is created.
     */
    BlockState intern(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(owner, this, new LinkedHashMap<>(values))); }

    public static class Builder<O, S> {
        private final Block owner; private final List<Property<?>> properties = new ArrayList<>();
        public Builder(Block owner) { this.owner = owner; }
        /**
         * There are no duplicate or name checks here, while Minecraft's builder throws on a
         * duplicate property.
         */
        public Builder<O, S> add(Property<?>... props) { properties.addAll(List.of(props)); return this; }
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}
