/*
 * Client-only effect that draws short-lived, branching beams between two entities. addBolt places
 * the endpoints at live entity positions where it can, builds a random tree of segments once, and
 * stores the bolt in a shared list. onClientTick counts each bolt down and drops it after three
 * ticks. In between, onRenderLevel draws every segment of each stored bolt at the AFTER_PARTICLES
 * stage. It uses the beacon beam renderer, turned and stretched along each segment. All three
 * entry points lock the shared list, and each bolt writes one trace log line when added and one on
 * its first render.
 */
package net.pelrivio.thingsnobodyaskedfor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.pelrivio.thingsnobodyaskedfor.Thingsnobodyaskedfor;

import org.joml.Quaternionf;

/**
 * Renders Smite ability beams as branching bolts using the beacon beam renderer (BeaconRenderer).
 */
@EventBusSubscriber(modid = "tnaf", value = Dist.CLIENT)
public class SmiteBoltRenderer {

    /**
     * The vanilla beacon beam texture is reused for every segment of every bolt.
     */
    private static final ResourceLocation BEAM_TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/entity/beacon_beam.png");

    /**
     * Endpoints are in world coordinates. Depth runs from 0 for the first trunk segment to at most
     * 3, and radius shrinks as depth grows.
     */
    public record BoltSegment(Vec3 start, Vec3 end, float radius, int depth) {}

    /**
     * A bolt's shape is built once in the constructor and stays fixed while it lives. The tick and
     * render handlers change ticksLeft and renderLogged while holding the list lock.
     */
    public static class SmiteBolt {
        /**
         * The caster and target ids are kept only to look up the entities for the first-render log
         * line.
         */
        public final int casterId;
        public final int targetId;
        /** Start/end the bolt was generated from — used for logging */
        public final Vec3 originalStart;
        public final Vec3 originalEnd;
        /**
         * Passed to the beacon renderer unchanged as the tint for every segment.
         */
        public final int color;
        public final List<BoltSegment> segments;
        /**
         * Starts at 3 and drops by one each client tick, so a bolt is drawn for about three ticks.
         */
        public int ticksLeft;
        public boolean renderLogged;

        public SmiteBolt(int casterId, int targetId, Vec3 start, Vec3 end, int color) {
            this.casterId = casterId;
            this.targetId = targetId;
            this.originalStart = start;
            this.originalEnd = end;
            this.color = color;
            // A new random source per bolt gives each bolt a different shape.
            this.segments = generateBolt(start, end, RandomSource.create());
            this.ticksLeft = 3;
            this.renderLogged = false;
        }

        /**
         * The trunk starts with radius 0.11 at depth 0.
         */
        private List<BoltSegment> generateBolt(Vec3 origin, Vec3 target, RandomSource rand) {
            List<BoltSegment> segments = new ArrayList<>();
            branch(origin, target, 0.11F, 0, segments, rand);
            return segments;
        }

        /**
         * Each call adds one segment and recurses along the trunk, with a 75% chance of also
         * recursing into a fork. Depth stops at 4, so at most 1+2+4+8 = 15 segments. A fork
         * started from depth 3 calls in at depth 4 and adds nothing. Trunk radii run 0.11, 0.0715,
         * about 0.046 and about 0.030.
         */
        private void branch(Vec3 start, Vec3 end, float radius, int depth, List<BoltSegment> out, RandomSource rand) {
            if (depth >= 4) return;

            Vec3 dir = end.subtract(start);
            // Endpoints that are almost the same point end the branch, because there is no
            // direction to follow.
            if (dir.lengthSqr() < 0.0001) return;

            Vec3 nextBasePoint;
            // At depth 3 the jitter below is still added, 0.40/4 = 0.10. The tip therefore lands
            // within ±0.05 of the target sideways and ±0.015 vertically.
            if (depth == 3) {
                // Force a direct strike to the target on the final tip segment.
                nextBasePoint = end;
            } else {
                // The next point is 30–50% of the way to the end. For a 10-block gap it lands 3 to
                // 5 blocks from start, so the trunk closes in over several steps.
                nextBasePoint = start.add(dir.scale(0.30 + rand.nextFloat() * 0.20));
            }
            // Jitter shrinks with depth: 0.40, 0.20, about 0.133 and 0.10. At depth 0 the offsets
            // stay within ±0.20 sideways and ±0.06 vertically.
            float jitter = 0.40f / (depth + 1);
            
            // Jitter X and Z fully, Y (vertical) only slightly
            Vec3 jittered = nextBasePoint.add(
                    (rand.nextFloat() - 0.5f) * jitter,
                    (rand.nextFloat() - 0.5f) * jitter * 0.3f,
                    (rand.nextFloat() - 0.5f) * jitter
            );

            out.add(new BoltSegment(start, jittered, radius, depth));
            // The trunk continues from the jittered point toward the same end, so the segments
            // join end to end.
            branch(jittered, end, radius * 0.65f, depth + 1, out, rand);

            // Add some forking points
            if (rand.nextFloat() < 0.75f) {
                // A fork starts 50–80% of the way along the segment just added.
                Vec3 forkPoint = start.lerp(jittered, 0.5 + (rand.nextFloat() * 0.3));
                float minAngle = 0.5f;
                float maxAngle = 1.2f;
                float angle = minAngle + (rand.nextFloat() * (maxAngle - minAngle));
                
                // Randomize which side the fork diverges to
                angle *= rand.nextBoolean() ? 1 : -1;
                
                // Fork direction: segment direction rotated about the Y axis
                Vec3 forkDir = dir.yRot(angle).scale(0.7);
                Vec3 forkEnd = forkPoint.add(forkDir);

                // A fork recurses toward its own forkEnd with a thinner radius and one level less
                // to go.
                branch(forkPoint, forkEnd, radius * 0.55f, depth + 1, out, rand);
            }
        }
    }

    /**
     * Shared by addBolt, the tick handler and the render handler. Every access locks on the list
     * itself.
     */
    private static final List<SmiteBolt> ACTIVE_BOLTS = new ArrayList<>();

    /**
     * Endpoints come from live entities when they exist in the client level, otherwise from the
     * given vectors. The entities are looked up again only to fill the log line.
     */
    public static void addBolt(int casterId, int targetId, Vec3 start, Vec3 end, int color) {
        synchronized (ACTIVE_BOLTS) {
            // Prefer live client-side entity positions over the payload positions
            Vec3 resolvedStart = resolveCasterStart(casterId, start);
            Vec3 resolvedEnd = resolveTargetEnd(targetId, end);

            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;
            Entity caster = mc.level != null ? mc.level.getEntity(casterId) : null;
            Entity target = mc.level != null ? mc.level.getEntity(targetId) : null;

            Thingsnobodyaskedfor.LOGGER.info(
                    "[SMITE_TRACE][CLIENT][addBolt] localPlayer={} localPos={} localEye={} yaw={} pitch={} payloadStart={} payloadEnd={} resolvedStart={} resolvedEnd={} casterId={} casterPos={} targetId={} targetPos={} color={}",
                    player != null ? player.getName().getString() : "null",
                    player != null ? fmt(player.position()) : "null",
                    player != null ? fmt(player.getEyePosition()) : "null",
                    player != null ? player.getYRot() : Float.NaN,
                    player != null ? player.getXRot() : Float.NaN,
                    fmt(start),
                    fmt(end),
                    fmt(resolvedStart),
                    fmt(resolvedEnd),
                    casterId,
                    caster != null ? fmt(caster.position()) : "null",
                    targetId,
                    target != null ? fmt(target.position()) : "null",
                    color
            );

            // The segment tree is built here, while the lock is held.
            ACTIVE_BOLTS.add(new SmiteBolt(casterId, targetId, resolvedStart, resolvedEnd, color));
        }
    }

    /** Resolve caster start position from the live entity, falling back to the given position */
    private static Vec3 resolveCasterStart(int casterId, Vec3 fallback) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return fallback;
        Entity caster = mc.level.getEntity(casterId);
        if (caster == null) return fallback;
        // A caster found in the level always overrides the given start, using casterAnchor at 65%
        // of its height.
        return casterAnchor(caster);
    }

    /** Resolve target end position from the live entity, falling back to the given position */
    private static Vec3 resolveTargetEnd(int targetId, Vec3 fallback) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return fallback;
        Entity target = mc.level.getEntity(targetId);
        if (target == null) return fallback;
        // The target is hit at 70% of its bounding-box height. A 1.8-tall entity is hit 1.26 above
        // its feet, while a caster of the same height starts at 1.17.
        return target.position().add(0, target.getBbHeight() * 0.70, 0);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        synchronized (ACTIVE_BOLTS) {
            Iterator<SmiteBolt> it = ACTIVE_BOLTS.iterator();
            while (it.hasNext()) {
                SmiteBolt bolt = it.next();
                bolt.ticksLeft--;
                if (bolt.ticksLeft <= 0) {
                    it.remove();
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for several stages; drawing only at AFTER_PARTICLES keeps it to once per
        // frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        synchronized (ACTIVE_BOLTS) {
            // Returns before looking up the camera and buffers when there is nothing to draw.
            if (ACTIVE_BOLTS.isEmpty()) return;

            Minecraft mc = Minecraft.getInstance();
            Vec3 cameraPos = mc.gameRenderer.getMainCamera().getPosition();
            LocalPlayer player = mc.player;

            PoseStack poseStack = event.getPoseStack();
            MultiBufferSource.BufferSource source = mc.renderBuffers().bufferSource();

            // Game time and partial tick drive the beacon texture's scrolling, so the beams
            // animate.
            long gameTime = mc.level.getGameTime();
            float partialTick = event.getPartialTick().getGameTimeDeltaPartialTick(false);

            for (SmiteBolt bolt : ACTIVE_BOLTS) {
                // Logs each bolt once, on the first frame it is drawn, then marks it so later
                // frames skip the log.
                if (!bolt.renderLogged) {
                    Entity caster = mc.level.getEntity(bolt.casterId);
                    Entity target = mc.level.getEntity(bolt.targetId);
                    Thingsnobodyaskedfor.LOGGER.info(
                            "[SMITE_TRACE][CLIENT][render-first] localPlayer={} localPos={} localEye={} yaw={} pitch={} cameraPos={} boltStart={} boltEnd={} casterId={} casterPos={} targetId={} targetPos={} segmentCount={} partialTick={}",
                            player != null ? player.getName().getString() : "null",
                            player != null ? fmt(player.position()) : "null",
                            player != null ? fmt(player.getEyePosition()) : "null",
                            player != null ? player.getYRot() : Float.NaN,
                            player != null ? player.getXRot() : Float.NaN,
                            fmt(cameraPos),
                            fmt(bolt.originalStart),
                            fmt(bolt.originalEnd),
                            bolt.casterId,
                            caster != null ? fmt(caster.position()) : "null",
                            bolt.targetId,
                            target != null ? fmt(target.position()) : "null",
                            bolt.segments.size(),
                            partialTick
                    );
                    bolt.renderLogged = true;
                }
                for (BoltSegment seg : bolt.segments) {
                    // Segment start/end are already in world coordinates
                    renderSegment(poseStack, source, cameraPos, seg.start, seg.end,
                            seg.radius, bolt.color, partialTick, gameTime);
                }
            }
        }
    }

    /**
     * The order of transforms matters. The pose moves to the segment start relative to the camera,
     * then turns so +Y points along the segment. Next it shifts by half a block, because the
     * beacon beam is drawn around block center (0.5, 0.5). Scaling Y comes last so it stretches
     * only the unit-height beam.
     */
    private static void renderSegment(PoseStack poseStack, MultiBufferSource bufferSource,
                                       Vec3 cameraPos, Vec3 start, Vec3 end,
                                       float radius, int color, float partialTick, long gameTime) {
        Vec3 dir = end.subtract(start);
        // Near-zero segments are skipped because they have no direction to align to.
        if (dir.lengthSqr() < 0.000001) return;

        // Paired with popPose at the end so one segment's transform never carries into the next.
        poseStack.pushPose();

        // Position at segment start, relative to camera
        Vec3 relativeStart = start.subtract(cameraPos);
        poseStack.translate(relativeStart.x, relativeStart.y, relativeStart.z);

        // Align pose so Y axis points along the beam direction
        alignPoseToDirection(poseStack, dir);

        // Center the beam on the segment axis
        poseStack.translate(-0.5, 0, -0.5);

        // Stretch along the Y axis to match segment length
        poseStack.scale(1.0F, (float) dir.length(), 1.0F);

        // The last two arguments are the beam radius and its glow radius, here 35% of the beam.
        // For the trunk's 0.11 the glow radius is 0.0385.
        BeaconRenderer.renderBeaconBeam(
                poseStack, bufferSource, BEAM_TEXTURE,
                partialTick,
                1.0F,         // textureScale
                gameTime,
                0,            // yOffset
                1,            // height (stretched by scale)
                color,        // tint color
                radius,
                radius * 0.35f
        );

        poseStack.popPose();
    }

    /**
     * Three decimals keep the trace log compact.
     */
    private static String fmt(Vec3 v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x, v.y, v.z);
    }

    /**
     * Start point at 65% of the caster's bounding-box height above its feet.
     */
    private static Vec3 casterAnchor(Entity caster) {
        return caster.position().add(0, caster.getBbHeight() * 0.65, 0);
    }

    /**
     * Turns +Y onto the direction about the axis Y × d by the angle acos(Y·d). For d = (1,0,0) the
     * axis is (0,0,-1) and the angle is π/2, which takes +Y to +X.
     */
    private static void alignPoseToDirection(PoseStack poseStack, Vec3 direction) {
        Vec3 normalizedDirection = direction.normalize();
        Vec3 defaultDirection = new Vec3(0, 1, 0);
        Vec3 axis = defaultDirection.cross(normalizedDirection);

        // The clamp keeps rounding from pushing the dot product past ±1, where acos would return
        // NaN.
        double dot = Math.clamp(defaultDirection.dot(normalizedDirection), -1.0, 1.0);
        // When d is parallel to Y the cross product is almost zero. Straight up needs no turn, and
        // straight down takes the half-turn about X below.
        if (axis.lengthSqr() > 0.000001) {
            axis = axis.normalize();
            poseStack.mulPose(new Quaternionf().setAngleAxis((float) Math.acos(dot), (float) axis.x, (float) axis.y, (float) axis.z));
        } else if (dot < 0) {
            poseStack.mulPose(new Quaternionf().setAngleAxis((float) Math.PI, 1.0F, 0.0F, 0.0F));
        }
    }
}
