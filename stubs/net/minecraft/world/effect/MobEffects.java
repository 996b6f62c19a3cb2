// Stand-in for Minecraft's MobEffects: the effects tnaf gives.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = good("speed"), MOVEMENT_SLOWDOWN = bad("slowness"), DIG_SPEED = good("haste"), DAMAGE_BOOST = good("strength"),
            DAMAGE_RESISTANCE = good("resistance"), FIRE_RESISTANCE = good("fire_resistance"), NIGHT_VISION = good("night_vision"), WEAKNESS = bad("weakness"),
            SATURATION = good("saturation"), GLOWING = register("glowing", MobEffectCategory.NEUTRAL), LUCK = good("luck"), CONDUIT_POWER = good("conduit_power"), DOLPHINS_GRACE = good("dolphins_grace");
    private static Holder<MobEffect> good(String id) { return register(id, MobEffectCategory.BENEFICIAL); }
    private static Holder<MobEffect> bad(String id) { return register(id, MobEffectCategory.HARMFUL); }
    /**
     * Every effect gets colour 0 here, while Minecraft gives each effect its own colour and
     * attribute modifiers.
     */
    private static Holder<MobEffect> register(String id, MobEffectCategory c) { return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), new MobEffect(c, 0)); }
}
