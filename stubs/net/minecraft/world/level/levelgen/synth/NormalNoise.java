// Stand-in for Minecraft's NormalNoise: seeded octaves of gradient noise, the same values for the same seed.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

public class NormalNoise {
    private final int[][] perms; private final double[] amplitudes; private final int firstOctave;
    private NormalNoise(RandomSource random, int firstOctave, double[] amplitudes) {
        this.firstOctave = firstOctave; this.amplitudes = amplitudes; perms = new int[amplitudes.length][];
        for (int o = 0; o < amplitudes.length; o++) {
            int[] p = new int[512];
            for (int i = 0; i < 256; i++) p[i] = i;
            for (int i = 255; i > 0; i--) { int j = random.nextInt(i + 1), t = p[i]; p[i] = p[j]; p[j] = t; }
            System.arraycopy(p, 0, p, 256, 256); perms[o] = p;
        }
    }
    public static NormalNoise create(RandomSource random, int firstOctave, double... amplitudes) { return new NormalNoise(random, firstOctave, amplitudes); }
    /**
     * Sums one gradient field per octave here, while Minecraft adds two offset octave fields and
     * scales the result, so values for the same seed differ.
     */
    public double getValue(double x, double y, double z) {
        double sum = 0, freq = Math.pow(2, firstOctave);
        for (int o = 0; o < amplitudes.length; o++, freq *= 2) sum += amplitudes[o] * noise(perms[o], x * freq, y * freq, z * freq);
        return sum;
    }
    private static double noise(int[] p, double x, double y, double z) {
        int X = (int) Math.floor(x) & 255, Y = (int) Math.floor(y) & 255, Z = (int) Math.floor(z) & 255;
        x -= Math.floor(x); y -= Math.floor(y); z -= Math.floor(z);
        double u = fade(x), v = fade(y), w = fade(z);
        int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z, b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)), lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)), lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
    }
    private static double fade(double t) { return t * t * t * (t * (t * 6 - 15) + 10); }
    private static double lerp(double t, double a, double b) { return a + t * (b - a); }
    private static double grad(int hash, double x, double y, double z) { int h = hash & 15; double u = h < 8 ? x : y, v = h < 4 ? y : h == 12 || h == 14 ? x : z; return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v); }
}
