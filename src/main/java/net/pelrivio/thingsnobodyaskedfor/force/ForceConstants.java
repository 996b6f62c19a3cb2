/*
 * Tuning values for the force abilities: durations are in ticks at 20 per second, and damage is in
 * health points. The fields are public and non-final, so any code may change them at runtime, and
 * each ability reads the current value when it runs.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

public final class ForceConstants {
    private ForceConstants() {
    }

    /**
     * This is the periodic hit spacing for every timed ability, not only choke; choke casts it to
     * int, while the others take a float remainder.
     */
    public static float CHOKE_TICK_INTERVAL = 20f;

    public static int DEFAULT_COOLDOWN_TICKS = 10;
    /**
     * Passed to every startForceAbilityTimer call here; 60 ticks is three seconds.
     */
    public static int ABILITY_DURATION_TICKS = 60;

    public static float CHOKE_INITIAL_DAMAGE = 2.0f;
    public static float CHOKE_TICK_DAMAGE = 2.0f;
    public static float CHOKE_EXPIRE_PUSH = 0.6f;
    public static float CHOKE_EXPIRE_LIFT = 0.25f;

    public static float SMITE_INITIAL_DAMAGE = 4.0f;
    public static float SMITE_TICK_DAMAGE = 4.0f;

    public static float SIPHON_INITIAL_DAMAGE = 2.0f;
    public static float SIPHON_TICK_DAMAGE = 2.0f;
    /**
     * Healing equals the nominal damage times this factor, so each 2.0 siphon hit heals 2.0.
     */
    public static float SIPHON_HEAL_MULTIPLIER = 1.0f;

    public static float CRUSH_INITIAL_DAMAGE = 2.0f;
    public static float CRUSH_TICK_DAMAGE = 2.0f;
    /**
     * Cast to int when applied as durability loss, so any fraction is dropped.
     */
    public static float CRUSH_ARMOR_DAMAGE = 5.0f;

    public static float FREEZE_INITIAL_DAMAGE = 1.0f;
    public static float FREEZE_TICK_DAMAGE = 1.0f;
    public static int FREEZE_WEAKNESS_LEVEL = 1;
    /**
     * Serves both as the Weakness duration and as the frozen-ticks value, which is 100 ticks or
     * five seconds.
     */
    public static int FREEZE_EFFECT_DURATION = 100;

    public static float PUSH_STRENGTH = 1.5f;
    public static float PUSH_LIFT = 0.3f;

    public static int SPEED_LEVEL = 1;
    /**
     * Amplifier 1 means Speed II here, for 100 ticks.
     */
    public static int SPEED_DURATION = 100;

    // 2s at Slowness II (level 1 in vanilla means SLOWNESS II)
    public static int FORTIFY_SLOWNESS_LEVEL = 1;
    public static int FORTIFY_SLOWNESS_DURATION_SHORT = 40;
    // 10s
    public static int FORTIFY_SLOWNESS_DURATION_LONG = 200;
    // 15s at Resistance IV (level 3)
    public static int FORTIFY_RESISTANCE_LEVEL = 3;
    public static int FORTIFY_RESISTANCE_DURATION = 300;
}
