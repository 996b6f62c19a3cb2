// Stand-in for Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;
    private RandomSource(long seed) { random = new Random(seed); }
    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }
    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public int nextInt() { return random.nextInt(); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public long nextLong() { return random.nextLong(); }
    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public boolean nextBoolean() { return random.nextBoolean(); }
    public double nextGaussian() { return random.nextGaussian(); }
}
