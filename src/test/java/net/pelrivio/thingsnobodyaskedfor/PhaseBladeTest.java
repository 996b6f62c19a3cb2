/*
 * Drives the Phase Blade on a test server level. Crouch-using a blade grabs the entity or block
 * straight ahead and drags it as the player turns, and attacking while grabbing runs the force
 * ability mapped to the blade's crystal colour. Each test builds its own level and player through
 * ready or grab and advances time with level ticks. It reads results from health, effects,
 * position, velocity, the heldby persistent tag and live BlockDisplay carriers. Client checks
 * install a client level and local player and count beam buffers per render pass; the after-each
 * hook ticks the client and then clears it so no client state carries into the next test.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.effect.MobEffects.*;
import static net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.force.*;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.registry.LightsaberRegistry;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

/** The Phase Blade, its grab, force powers, smite bolt, client input and addon API. */
class PhaseBladeTest {
    /**
     * Both are reassigned by every ready call, so each grab replaces the previous level and
     * player, and zombie and other spawn into whichever level is current.
     */
    private ServerLevel level;
    private ServerPlayer player;

    /**
     * Three client ticks let any beam still on screen expire before the client is cleared; the
     * smite test shows a bolt is gone after the third.
     */
    @AfterEach
    void noClient() {
        for (int i = 0; i < 3; i++) clientTick();
        client(null);
    }

    /**
     * The colour is stored in the EMBEDDED_KYBER_CRYSTAL component; with NONE an attack while
     * grabbing does nothing, as eachColourRunsItsAbility shows.
     */
    private static ItemStack blade(TemperatureColor c) {
        ItemStack s = new ItemStack(ModItems.PHASE_BLADE.get());
        s.set(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get(), c);
        return s;
    }

    /** A fresh level and player at the origin, looking +Z, crouch-using a blade of the colour. */
    private ItemStack ready(TemperatureColor c) {
        level = TestHost.level();
        player = TestHost.player(level);
        ItemStack b = blade(c);
        player.setItemInHand(MAIN_HAND, b);
        // Crouch must be set before use because crouch-use is what grabs; after use the player
        // holds this stack in use with 72000 ticks remaining, as bladeItem checks.
        player.setShiftKeyDown(true);
        b.use(level, player, MAIN_HAND);
        return b;
    }

    /**
     * The player faces +Z from the origin, so z is the zombie's distance straight ahead.
     */
    private Zombie zombie(double z) {
        Zombie e = new Zombie(EntityType.ZOMBIE, level);
        e.setPos(0, 0, z);
        level.addFreshEntity(e);
        return e;
    }

    /**
     * One tick after a zombie appears 3 ahead the grab holds it; by then it has been pulled to the
     * hold point 5 ahead at height 0.12.
     */
    private Zombie grab(TemperatureColor c) {
        ready(c);
        Zombie z = zombie(3);
        tick(1);
        assertTrue(held(z));
        return z;
    }

    private ServerPlayer other(double x) {
        ServerPlayer p = TestHost.player(level);
        p.setPos(x, 0, 0);
        return p;
    }

    private void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /**
     * A grab is marked by a heldby string in persistent data naming the holder's UUID, which the
     * theft test reads back.
     */
    private static boolean held(Entity e) { return e.getPersistentData().contains("heldby"); }

    /**
     * Passes within 1e-6 and puts the actual vector in the failure message.
     */
    private static void at(double x, double y, double z, Vec3 v) { assertTrue(v.distanceTo(new Vec3(x, y, z)) < 1e-6, v.toString()); }

    /**
     * Formats an effect as amplifier/duration, so amplifier 4 lasting 200 ticks reads 4/200, and
     * an absent effect reads none.
     */
    private static String eff(LivingEntity e, Holder<MobEffect> h) {
        MobEffectInstance i = e.getEffect(h);
        return i == null ? "none" : i.getAmplifier() + "/" + i.getDuration();
    }

    /**
     * Grabs are carried by BlockDisplay entities, so the count of live ones shows whether any grab
     * is still active.
     */
    private long carriers() {
        long n = 0;
        for (Entity e : level.getAllEntities()) if (e instanceof Display.BlockDisplay && !e.isRemoved()) n++;
        return n;
    }

    /** The single-player client playing as the given server player, or none. */
    private static void client(ServerPlayer sp) {
        Minecraft mc = Minecraft.getInstance();
        // A null player clears both fields; otherwise the local player's connection is built from
        // the server player, so client input acts on that player's grab on the server.
        mc.level = sp == null ? null : new ClientLevel(Level.OVERWORLD);
        mc.player = sp == null ? null : new LocalPlayer(mc.level, new ClientPacketListener(sp), "Dev");
    }

    /** Beam buffers requested by one render pass at the stage. */
    private static int beams(RenderLevelStageEvent.Stage stage) {
        // Counts the growth of the buffer source's requested list across one posted render-stage
        // event, so buffers requested before the call are not counted.
        List<?> req = Minecraft.getInstance().renderBuffers().bufferSource().requested;
        int n = req.size();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), DeltaTracker.of(0)));
        return req.size() - n;
    }

    /**
     * Bolts draw at AFTER_PARTICLES; the smite test shows AFTER_ENTITIES requests none.
     */
    private static int beams() { return beams(RenderLevelStageEvent.Stage.AFTER_PARTICLES); }

    private static void clientTick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    private static void mouse(int button, int action) { NeoForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action, 0)); }

    @Test
    void bladeItem() {
        ItemStack b = ready(RED);
        assertEquals(List.of("Phase Blade", "tooltip.tnaf.embedded_kyber_crystal: color.tnaf.red", "Hilt: Chosen Ones"),
                b.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        assertEquals(13000, b.getMaxDamage());
        assertSame(b, player.getUseItem());
        assertEquals(UseAnim.BLOCK, b.getItem().getUseAnimation(b));
        assertEquals(72000, player.getUseItemRemainingTicks());
        assertTrue(b.getItem().canPerformAction(b, ItemAbilities.SHIELD_BLOCK));
        // Crouch is cleared and no tick runs, so none of the zombies below is grabbed and each
        // attack is a plain hit.
        player.setShiftKeyDown(false);
        for (int i = 0; i < 6; i++) player.attack(zombie(3));
        // After six plain hits both Strength and Speed read amplifier 4 for 200 ticks.
        assertEquals("4/200", eff(player, DAMAGE_BOOST));
        assertEquals("4/200", eff(player, MOVEMENT_SPEED));
    }

    @Test
    void grabDragReleaseAndRegrabAfter20Ticks() {
        Zombie z = grab(RED);
        at(0, 0.12, 5, z.position());
        // Yaw 90 faces -X, so one tick drags the zombie from (0, 0.12, 5) to (-5, 0.12, 0).
        player.setYRot(90);
        tick(1);
        at(-5, 0.12, 0, z.position());
        // Stopping use releases the zombie and removes every carrier within a single tick.
        player.stopUsingItem();
        tick(1);
        assertFalse(held(z));
        assertEquals(0, carriers());
        player.getMainHandItem().use(level, player, MAIN_HAND);
        // A fresh use does not grab at once: the zombie is still free after 19 ticks and is taken
        // on the 20th.
        tick(19);
        assertFalse(held(z));
        tick(1);
        assertTrue(held(z));
    }

    @Test
    void grabBlockThenPlaceBackOrDrop() {
        BlockPos stone = new BlockPos(0, 1, 3);
        ItemStack b = ready(RED);
        // Standing at the block centre lines the +Z look up with block (0,1,3).
        player.setPos(0.5, 0, 0.5);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        // One tick lifts the stone out of the world, leaving air and exactly one carrier.
        tick(1);
        assertTrue(level.getBlockState(stone).isAir());
        assertEquals(1, carriers());
        player.stopUsingItem();
        // Release puts the block back at the hold point 5 ahead, block (0,1,5), and removes its
        // carrier.
        tick(1);
        assertSame(Blocks.STONE, level.getBlockState(new BlockPos(0, 1, 5)).getBlock());
        assertEquals(0, carriers());

        // Yaw 180 faces -Z; the 20 ticks after the new use cover the wait before a grab can take
        // hold.
        player.setYRot(180);
        BlockPos behind = new BlockPos(0, 1, -3);
        level.setBlock(behind, Blocks.STONE.defaultBlockState(), 3);
        b.use(level, player, MAIN_HAND);
        tick(20);
        assertTrue(level.getBlockState(behind).isAir());
        // With the landing block (0,1,-5) already filled, release cannot place, so the block drops
        // as a single stone item found near (0,1,-6).
        level.setBlock(new BlockPos(0, 1, -5), Blocks.STONE.defaultBlockState(), 3);
        player.stopUsingItem();
        tick(1);
        List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(new BlockPos(0, 1, -6)).inflate(1));
        assertEquals(1, drops.size());
        assertSame(Items.STONE, drops.get(0).getItem().getItem());
    }

    @Test
    void grabLeavesUnbreakableAndProtectedBlocks() {
        ready(RED);
        player.setPos(0.5, 0, 0.5);
        BlockPos ahead = new BlockPos(0, 1, 3);
        // Bedrock is left in place by the grab.
        level.setBlock(ahead, Blocks.BEDROCK.defaultBlockState(), 3);
        tick(1);
        assertSame(Blocks.BEDROCK, level.getBlockState(ahead).getBlock());
        level.setBlock(ahead, Blocks.STONE.defaultBlockState(), 3);
        // A listener that cancels every break models protection; with it the stone stays and no
        // carrier is created.
        Consumer<BlockEvent.BreakEvent> protection = e -> e.setCanceled(true);
        NeoForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, protection);
        try {
            tick(1);
        } finally {
            // Unregistered in finally so the cancelling listener cannot affect later tests on the
            // shared event bus.
            NeoForge.EVENT_BUS.unregister(protection);
        }
        assertSame(Blocks.STONE, level.getBlockState(ahead).getBlock());
        assertEquals(0, carriers());
    }

    @Test
    void droppingTheBladeLetsGo() {
        Zombie z = grab(RED);
        // Emptying the hand ends the grab within a tick, just as stopping use does.
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        tick(1);
        assertFalse(held(z));
        assertEquals(0, carriers());
    }

    @Test
    void dragSlidesToTheWallAndAHeldEntityCannotBeTakenByAnother() {
        Zombie z = grab(RED);
        level.setBlock(new BlockPos(-1, 1, 6), Blocks.STONE.defaultBlockState(), 3);
        // Moving 0.8 forward puts the hold point at z 5.8, but the stone at (-1,1,6) blocks the
        // way, so the zombie stops between z 5.62 and 5.627.
        player.setPos(0, 0, 0.8);
        tick(1);
        assertTrue(z.getZ() > 5.62 && z.getZ() < 5.627, "z " + z.getZ());

        // A second player at (3,0,5.6) faces -X straight at the held zombie and crouch-uses its
        // own blade; after two ticks there is still one carrier, and heldby still names the first
        // player.
        ServerPlayer thief = TestHost.player(level);
        thief.setPos(3, 0, 5.6);
        thief.setYRot(90);
        ItemStack b = blade(RED);
        thief.setItemInHand(MAIN_HAND, b);
        thief.setShiftKeyDown(true);
        b.use(level, thief, MAIN_HAND);
        tick(2);
        assertEquals(1, carriers());
        assertEquals(player.getUUID().toString(), z.getPersistentData().getString("heldby"));
    }

    @Test
    void redChokesOnBeatsThenPushesAndReleases() {
        Zombie z = grab(RED);
        // A red attack while grabbing chokes: 2 damage at once, 20 to 18, and none of the Strength
        // a plain hit gives.
        player.attack(z);
        assertEquals(18, z.getHealth());
        assertEquals("none", eff(player, DAMAGE_BOOST));
        // Beats land at the attack and then at ticks 21 and 41, taking health 18, 16, 14.
        tick(20);
        assertEquals(18, z.getHealth());
        tick(1);
        assertEquals(16, z.getHealth());
        tick(20);
        assertEquals(14, z.getHealth());
        // The choke ends at tick 61, releasing the zombie with velocity (0, 0.25, 0.6) along the
        // look and setting hurtMarked so the push is sent to clients.
        tick(19);
        assertTrue(held(z));
        tick(1);
        assertFalse(held(z));
        at(0, 0.25, 0.6, z.getDeltaMovement());
        assertTrue(z.hurtMarked);
    }

    @Test
    void eachColourRunsItsAbility() {
        // Green pushes: it releases the zombie with velocity (0, 0.3, 1.5).
        Zombie z = grab(GREEN);
        player.attack(z);
        assertFalse(held(z));
        at(0, 0.3, 1.5, z.getDeltaMovement());

        // Frost deals 1 damage, applies Weakness at amplifier 1 for 100 ticks and freezes for 100
        // ticks.
        z = grab(FROST);
        player.attack(z);
        assertEquals(19, z.getHealth());
        assertEquals("1/100", eff(z, WEAKNESS));
        assertEquals(100, z.getTicksFrozen());

        // Purple drains 2 health from the zombie and heals the player by 2, from 10 to 12.
        z = grab(PURPLE);
        player.setHealth(10);
        player.attack(z);
        assertEquals(18, z.getHealth());
        assertEquals(12, player.getHealth());

        // Dark black wears 5 durability off the zombie's helmet.
        z = grab(DARK_BLACK);
        ItemStack helmet = new ItemStack(ModItems.DARK_DIAMOND_HELMET.get());
        z.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.attack(z);
        assertEquals(5, helmet.getDamageValue());

        // Orange gives the player Slowness 1/200 and Resistance 3/300 and lets go.
        z = grab(ORANGE);
        player.attack(z);
        assertEquals("1/200", eff(player, MOVEMENT_SLOWDOWN));
        assertEquals("3/300", eff(player, DAMAGE_RESISTANCE));
        assertFalse(held(z));

        // Blue gives the player Speed 1/100 and lets go.
        z = grab(BLUE);
        player.attack(z);
        assertEquals("1/100", eff(player, MOVEMENT_SPEED));
        assertFalse(held(z));

        z = grab(GOLDEN);
        // Golden combines the effects above: freeze, heal, helmet wear, a drawn beam, Speed and
        // Resistance, leaving the zombie at 9; a client is installed so the beam can be counted.
        client(player);
        player.setHealth(10);
        z.setItemSlot(EquipmentSlot.HEAD, helmet = new ItemStack(ModItems.DARK_DIAMOND_HELMET.get()));
        player.attack(z);
        assertEquals(9, z.getHealth());
        assertEquals(100, z.getTicksFrozen());
        assertEquals(12, player.getHealth());
        assertEquals(5, helmet.getDamageValue());
        assertTrue(beams() > 0);
        assertEquals("1/100", eff(player, MOVEMENT_SPEED));
        assertEquals("3/300", eff(player, DAMAGE_RESISTANCE));

        // Crimson deals 4 damage and draws a beam.
        z = grab(CRIMSON);
        client(player);
        player.attack(z);
        assertEquals(16, z.getHealth());
        assertTrue(beams() > 0);

        // A blade with no crystal does nothing: no damage, no release and no effects.
        z = grab(NONE);
        player.attack(z);
        assertEquals(20, z.getHealth());
        assertTrue(held(z));
        assertTrue(player.getActiveEffects().isEmpty());
    }

    @Test
    void forcePowerCooldownIs10Ticks() {
        Zombie z = grab(FROST);
        player.attack(z);
        // A second attack 9 ticks after the first is inside the 10-tick cooldown, so no freeze
        // happens and it lands as a plain hit giving Strength 0/200.
        tick(9);
        z.setTicksFrozen(0);
        player.attack(z);
        assertEquals(0, z.getTicksFrozen());
        assertEquals("0/200", eff(player, DAMAGE_BOOST));
        // At tick 10 the ability runs again and freezes, and the Strength amplifier stays 0.
        tick(1);
        player.attack(z);
        assertEquals(100, z.getTicksFrozen());
        assertEquals(0, player.getEffect(DAMAGE_BOOST).getAmplifier());
    }

    @Test
    void lettingGoEndsTheTimedAbility() {
        Zombie z = grab(RED);
        player.attack(z);
        // Letting go ends choke; after regrabbing, 80 more ticks pass with no further beats, so
        // health stays 18.
        player.stopUsingItem();
        tick(1);
        assertFalse(held(z));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        tick(80);
        assertTrue(held(z));
        assertEquals(18, z.getHealth());
    }

    @Test
    void expiryPushesOnlyWhereTheCodeSays() {
        Zombie z = grab(FROST);
        player.attack(z);
        // Frost's timed effect ends at tick 61 with health 17 and a push of (0, 0.5, 1.5).
        tick(61);
        assertEquals(17, z.getHealth());
        assertFalse(held(z));
        at(0, 0.5, 1.5, z.getDeltaMovement());

        z = grab(GOLDEN);
        // Golden's ends with health 56 of 100, releasing the zombie with no push at all.
        z.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        z.setHealth(100);
        player.attack(z);
        tick(61);
        assertEquals(56, z.getHealth());
        assertFalse(held(z));
        at(0, 0, 0, z.getDeltaMovement());
    }

    @Test
    void smiteBoltReachesOnlyPlayersWithin64AndLastsThreeClientTicks() {
        Zombie z = grab(CRIMSON);
        // far at 70 blocks is beyond the 64-block reach, so its client draws nothing; near at 60
        // receives the bolt on the next server tick.
        ServerPlayer near = other(60), far = other(70);
        client(far);
        player.attack(z);
        assertEquals(0, beams());
        client(near);
        tick(1);
        int n = beams();
        // One bolt requests between 8 and 30 buffers, always an even number.
        assertTrue(n >= 8 && n <= 30 && n % 2 == 0, "beam buffers " + n);
        assertEquals(0, beams(RenderLevelStageEvent.Stage.AFTER_ENTITIES));
        // The bolt is still drawn after two client ticks and gone after the third.
        clientTick();
        clientTick();
        assertEquals(n, beams());
        clientTick();
        assertEquals(0, beams());
    }

    @Test
    void leftPressWhileCrouchUsingSendsForceAbility() {
        Zombie z = grab(GREEN);
        client(player);
        LocalPlayer local = Minecraft.getInstance().player;
        ItemStack b = blade(GREEN);
        local.setItemInHand(MAIN_HAND, b);
        b.use(local.level(), local, MAIN_HAND);
        // This first left press comes before crouch is set, so it sends nothing.
        mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);
        local.setShiftKeyDown(true);
        mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_RELEASE);
        // A right press while crouch-using does not run the ability either.
        mouse(GLFW.GLFW_MOUSE_BUTTON_RIGHT, GLFW.GLFW_PRESS);
        assertTrue(held(z));
        // Only a left press while crouch-using runs green's push on the server zombie.
        mouse(GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS);
        assertFalse(held(z));
        at(0, 0.3, 1.5, z.getDeltaMovement());
    }

    @Test
    void remappedColourRunsNewAbilityAndTakenIdThrows() {
        // The colour mapping is global, so it is restored to FORCE_PUSH in finally to keep green's
        // push for other tests.
        LightsaberRegistry.mapColorToAbility(GREEN, ForceAbilities.FORCE_CHOKE);
        try {
            Zombie z = grab(GREEN);
            player.attack(z);
            assertEquals(18, z.getHealth());
            assertTrue(held(z));
        } finally {
            LightsaberRegistry.mapColorToAbility(GREEN, ForceAbilities.FORCE_PUSH);
        }
        // A different ability reusing choke's id must be rejected and the original kept, while
        // registering the very same instance again is accepted and returns it.
        ForceAbility dup = new ForceAbility() {
            public ResourceLocation id() { return ForceChokeAbility.ID; }
            public String displayName() { return "Dup"; }
            public void execute(Player p, ItemStack s, Entity t, Level l) {}
        };
        assertThrows(IllegalStateException.class, () -> ForceAbilities.register(dup));
        assertSame(ForceAbilities.FORCE_CHOKE, ForceAbilities.get(ForceChokeAbility.ID));
        assertSame(ForceAbilities.FORCE_CHOKE, ForceAbilities.register(ForceAbilities.FORCE_CHOKE));
    }
}
