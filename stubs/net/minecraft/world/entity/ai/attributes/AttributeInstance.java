// Stand-in for Minecraft's AttributeInstance: base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute; private double base; private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    public AttributeInstance(Holder<Attribute> attribute, double base) { this.attribute = attribute; this.base = base; }
    public Holder<Attribute> getAttribute() { return attribute; }
    public void setBaseValue(double v) { base = v; }
    public double getValue() {
        double v = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) v += m.amount();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) r += v * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) r *= 1 + m.amount();
        // Returns the raw total; Minecraft passes it through the attribute's sanitizeValue, which
        // clamps ranged attributes such as max health.
        return r;
    }
}
