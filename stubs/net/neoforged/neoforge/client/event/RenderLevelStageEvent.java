// Stand-in for NeoForge's RenderLevelStageEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.DeltaTracker;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage; private final PoseStack poseStack; private final DeltaTracker partialTick;
    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, DeltaTracker partialTick) { this.stage = stage; this.poseStack = poseStack; this.partialTick = partialTick; }
    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }
    public DeltaTracker getPartialTick() { return partialTick; }
    public record Stage(String name) {
        /**
         * Only two stages exist here; NeoForge also defines others such as AFTER_SKY.
         */
        public static final Stage AFTER_ENTITIES = new Stage("after_entities"), AFTER_PARTICLES = new Stage("after_particles");
    }
}
