// Stand-in for Minecraft's ClientLevel: a client-side level that records its particles.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public static final Set<ColorResolver> COLOR_RESOLVERS = new HashSet<>();
    public record Particle(ParticleOptions type, double x, double y, double z) {}
    public final List<Particle> particles = new ArrayList<>();
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }
    @Override public int getBlockTint(BlockPos pos, ColorResolver resolver) {
        if (!COLOR_RESOLVERS.contains(resolver)) throw new IllegalStateException("Colour resolver was not registered");
        return super.getBlockTint(pos, resolver);
    }
    /**
     * Only the type and position are kept, and nothing spawns, unlike Minecraft, which hands
     * particles to the level renderer.
     */
    @Override public void addParticle(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(p, x, y, z)); }
}
