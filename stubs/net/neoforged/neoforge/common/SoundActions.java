// Stand-in for NeoForge's SoundActions.
package net.neoforged.neoforge.common;

public class SoundActions {
    /**
     * NeoForge also defines FLUID_VAPORIZE.
     */
    public static final SoundAction BUCKET_FILL = new SoundAction("bucket_fill"), BUCKET_EMPTY = new SoundAction("bucket_empty");
}
