// Stand-in for NeoForge's FluidType.
package net.neoforged.neoforge.fluids;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundAction;

public class FluidType {
    private final Properties properties;
    public FluidType(Properties properties) { this.properties = properties; }
    public boolean canExtinguish() { return properties.canExtinguish; }
    public boolean canDrown() { return properties.canDrown; }
    public boolean canSwim() { return properties.canSwim; }
    public boolean supportsBoating() { return properties.supportsBoating; }
    public static final class Properties {
        /**
         * Density, viscosity, temperature and sounds are kept but never read here; NeoForge
         * exposes them through getters like getDensity and getSound.
         */
        int density = 1000, viscosity = 1000, temperature = 300; boolean canExtinguish, canDrown, canSwim = true, supportsBoating; final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
        public static Properties create() { return new Properties(); }
        public Properties density(int v) { density = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties canExtinguish(boolean v) { canExtinguish = v; return this; }
        public Properties canDrown(boolean v) { canDrown = v; return this; }
        public Properties canSwim(boolean v) { canSwim = v; return this; }
        public Properties supportsBoating(boolean v) { supportsBoating = v; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
