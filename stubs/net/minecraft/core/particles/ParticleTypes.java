// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");
}
