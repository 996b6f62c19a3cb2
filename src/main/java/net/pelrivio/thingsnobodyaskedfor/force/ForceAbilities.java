/*
 * Keeps an insertion-ordered map from id to ability, filled by the static fields when the class
 * first initializes. Constants register in declaration order, so all() iterates choke, push, smite
 * and onward in that order. get() returns null for an unknown id, or for an id whose constant has
 * not yet run.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ForceAbilities {
    private static final Map<ResourceLocation, ForceAbility> REGISTRY = new LinkedHashMap<>();

    public static final ForceAbility FORCE_CHOKE = register(new ForceChokeAbility());
    public static final ForceAbility FORCE_PUSH = register(new ForcePushAbility());
    public static final ForceAbility FORCE_SMITE = register(new ForceSmiteAbility());
    public static final ForceAbility FORCE_SPEED = register(new ForceSpeedAbility());
    public static final ForceAbility FORCE_INFINITY = register(new ForceInfinityAbility());
    public static final ForceAbility FORCE_FREEZE = register(new ForceFreezeAbility());
    public static final ForceAbility FORCE_FORTIFY = register(new ForceFortifyAbility());
    public static final ForceAbility FORCE_SIPHON = register(new ForceSiphonAbility());
    public static final ForceAbility FORCE_CRUSH = register(new ForceCrushAbility());

    private ForceAbilities() {
    }

    public static ForceAbility register(ForceAbility ability) {
        // putIfAbsent keeps the first entry for an id. Registering the same instance again is a
        // no-op, while a different instance under an existing id throws.
        ForceAbility prev = REGISTRY.putIfAbsent(ability.id(), ability);
        if (prev != null && prev != ability) {
            throw new IllegalStateException("ForceAbility id already registered: " + ability.id());
        }
        return ability;
    }

    public static ForceAbility get(ResourceLocation id) {
        return REGISTRY.get(id);
    }

    public static Map<ResourceLocation, ForceAbility> all() {
        // A read-only view over the live map, so later registrations appear in it but callers
        // cannot add through it.
        return Collections.unmodifiableMap(REGISTRY);
    }
}
