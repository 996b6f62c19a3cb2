// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20), ATTACK_DAMAGE = register("generic.attack_damage", 2), ATTACK_SPEED = register("generic.attack_speed", 4),
            MOVEMENT_SPEED = register("generic.movement_speed", 0.7), FOLLOW_RANGE = register("generic.follow_range", 32), ARMOR = register("generic.armor", 0),
            ARMOR_TOUGHNESS = register("generic.armor_toughness", 0), KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0);
    /**
     * Plain Attribute without bounds; Minecraft's ranged attributes clamp values, this one never
     * does.
     */
    private static Holder<Attribute> register(String id, double def) { return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(id), new Attribute("attribute.name." + id, def)); }
}
