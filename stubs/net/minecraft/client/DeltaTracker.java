// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaTicks();
    static DeltaTracker of(float ticks) { return () -> ticks; }
}
