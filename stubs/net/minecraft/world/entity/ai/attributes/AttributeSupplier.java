// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public record AttributeSupplier(Map<Holder<Attribute>, Double> values) {
    public double getValue(Holder<Attribute> a) { Double v = values.get(a); if (v == null) throw new IllegalArgumentException("Can't find attribute " + a); return v; }
    public static Builder builder() { return new Builder(); }
    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();
        public Builder add(Holder<Attribute> a) { return add(a, a.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> a, double v) { values.put(a, v); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
