/*
 * Exercises the mod's player-side rules on a test server level. These cover the darkness block's
 * mining gate, effects from each dark diamond armor piece and the full set, and soul counting in
 * an off-hand crystal vessel. They also cover clearing of heldby grab tags on logout and death,
 * and the mod's spawn eggs. JUnit creates a new instance per test, so each test gets its own level
 * and player from the field initialisers. Effects are checked right after equipment changes with
 * no tick in between, so the armor rules must react to the slot change itself.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.registries.DeferredItem;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.*;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import org.junit.jupiter.api.Test;

/** Darkness mining, armor effects, soul vessel, grab cleanup, spawn eggs. */
class PlayerEventsTest {
    /**
     * All mining checks reuse this one position and replace its block each time.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 2);
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer player = TestHost.player(level);

    /**
     * Returns the player's destroy speed for the block placed at POS; 0 means mining makes no
     * progress.
     */
    private float speed(Block b) { level.setBlock(POS, b.defaultBlockState(), 3); return player.getDestroySpeed(level.getBlockState(POS), POS); }
    /**
     * destroyBlock's result must agree with whether POS became air, so a reported break that
     * leaves the block, or the reverse, fails here.
     */
    private boolean breaks(Block b) {
        level.setBlock(POS, b.defaultBlockState(), 3);
        boolean broke = player.gameMode.destroyBlock(POS);
        assertEquals(broke, level.getBlockState(POS).isAir());
        return broke;
    }

    @Test
    void darknessBlockOnlyYieldsToAncientPickaxeOrCreative() {
        Block dark = ModBlocks.DARKNESS.get();
        float diamond = Tiers.DIAMOND.getSpeed();
        // A diamond pickaxe mines stone at diamond speed but gets speed 0 on darkness and cannot
        // break it.
        player.setItemSlot(MAINHAND, new ItemStack(Items.DIAMOND_PICKAXE));
        assertEquals(0F, speed(dark));
        assertFalse(breaks(dark));
        assertEquals(diamond, speed(Blocks.STONE));
        assertTrue(breaks(Blocks.STONE));
        // An ancient pickaxe in the off hand does not count; it must be in the main hand.
        player.setItemSlot(OFFHAND, new ItemStack(ModItems.ANCIENT_PICKAXE.get()));
        assertEquals(0F, speed(dark));
        assertFalse(breaks(dark));
        player.setItemSlot(MAINHAND, new ItemStack(ModItems.ANCIENT_PICKAXE.get()));
        assertTrue(speed(dark) > 0);
        assertTrue(breaks(dark));
        player.setItemSlot(MAINHAND, new ItemStack(Items.DIAMOND_PICKAXE));
        // Creative mode passes the gate even with a diamond pickaxe, which then reports diamond
        // speed.
        player.setGameMode(GameType.CREATIVE);
        assertEquals(diamond, speed(dark));
        assertTrue(breaks(dark));
    }

    /**
     * A null item empties the slot.
     */
    private void wear(EquipmentSlot slot, DeferredItem<?> item) { player.setItemSlot(slot, item == null ? ItemStack.EMPTY : new ItemStack(item.get())); }
    /**
     * Infinite means duration -1 at the given amplifier, with neither particles nor an icon shown.
     */
    private void assertInfinite(LivingEntity e, int amp, Holder<MobEffect>... effects) {
        for (Holder<MobEffect> h : effects) {
            MobEffectInstance i = e.getEffect(h);
            assertNotNull(i, h.toString());
            assertEquals(-1, i.getDuration());
            assertEquals(amp, i.getAmplifier());
            assertFalse(i.isVisible() || i.showIcon());
        }
    }
    private void assertNone(Holder<MobEffect>... effects) { for (Holder<MobEffect> h : effects) assertFalse(player.hasEffect(h), h.toString()); }
    /**
     * Effects of the full set, none of which may appear until all four pieces are worn.
     */
    private static final Holder<MobEffect>[] SET = new Holder[] {DAMAGE_RESISTANCE, FIRE_RESISTANCE, GLOWING, LUCK};

    @Test
    void darkDiamondPiecesAndFullSetGiveInfiniteEffects() {
        // The helmet gives Night Vision and Saturation at amplifier 1, the chestplate Haste, and
        // the leggings Dolphin's Grace.
        wear(HEAD, ModItems.DARK_DIAMOND_HELMET);
        assertInfinite(player, 1, NIGHT_VISION, SATURATION);
        wear(CHEST, ModItems.DARK_DIAMOND_CHESTPLATE);
        assertInfinite(player, 0, DIG_SPEED);
        wear(LEGS, ModItems.DARK_DIAMOND_LEGGINGS);
        assertInfinite(player, 0, DOLPHINS_GRACE);
        assertNone(SET);
        // Boots complete the set, adding Conduit Power and the set effects, with Resistance at
        // amplifier 2.
        wear(FEET, ModItems.DARK_DIAMOND_BOOTS);
        assertInfinite(player, 0, CONDUIT_POWER, FIRE_RESISTANCE, GLOWING, LUCK);
        assertInfinite(player, 2, DAMAGE_RESISTANCE);
        // Removing the helmet drops its own effects and every set effect, while the other pieces'
        // effects remain.
        wear(HEAD, null);
        assertNone(NIGHT_VISION, SATURATION);
        assertNone(SET);
        assertInfinite(player, 0, DIG_SPEED, DOLPHINS_GRACE, CONDUIT_POWER);
        // This finite Night Vision comes from elsewhere, and removing the boots leaves its 3600
        // ticks untouched.
        player.addEffect(new MobEffectInstance(NIGHT_VISION, 3600, 0));
        wear(FEET, null);
        assertNone(CONDUIT_POWER);
        assertEquals(3600, player.getEffect(NIGHT_VISION).getDuration());

        // A player that already wears all four pieces before being added to the level gets every
        // effect on joining, without any slot change.
        ServerPlayer joiner = new ServerPlayer(level.getServer(), level, "Joiner");
        // Each piece fills the first empty armor slot, so this order puts boots, leggings,
        // chestplate and helmet in the feet-to-head slot order.
        for (var piece : new DeferredItem<?>[] {ModItems.DARK_DIAMOND_BOOTS, ModItems.DARK_DIAMOND_LEGGINGS, ModItems.DARK_DIAMOND_CHESTPLATE, ModItems.DARK_DIAMOND_HELMET})
            joiner.getInventory().armor.set(joiner.getInventory().armor.indexOf(ItemStack.EMPTY), new ItemStack(piece.get()));
        level.addFreshEntity(joiner);
        assertInfinite(joiner, 1, NIGHT_VISION, SATURATION);
        assertInfinite(joiner, 0, DIG_SPEED, DOLPHINS_GRACE, CONDUIT_POWER, FIRE_RESISTANCE, GLOWING, LUCK);
        assertInfinite(joiner, 2, DAMAGE_RESISTANCE);
    }

    @Test
    void armorRulesForOtherItemsHandsAndExistingEffects() {
        player.addEffect(new MobEffectInstance(DAMAGE_RESISTANCE, 600, 4));
        player.addEffect(new MobEffectInstance(DIG_SPEED, 600, 0));
        player.addEffect(new MobEffectInstance(LUCK, -1, 0));
        // Leggings alone, with the set incomplete, strip the existing infinite Luck.
        wear(LEGS, ModItems.DARK_DIAMOND_LEGGINGS);
        assertNone(LUCK);
        wear(HEAD, ModItems.DARK_DIAMOND_HELMET);
        wear(FEET, ModItems.DARK_DIAMOND_BOOTS);
        // A plain diamond in the chest slot is not a piece, so no set effects appear and the
        // finite Haste keeps its 600 ticks.
        player.setItemSlot(CHEST, new ItemStack(Items.DIAMOND));
        assertNone(FIRE_RESISTANCE, GLOWING, LUCK);
        assertEquals(600, player.getEffect(DIG_SPEED).getDuration());
        // The chestplate completes the set and makes Haste and Luck infinite, while the stronger
        // existing Resistance 4/600 is kept as it was.
        wear(CHEST, ModItems.DARK_DIAMOND_CHESTPLATE);
        assertInfinite(player, 0, DIG_SPEED, LUCK);
        assertEquals(4, player.getEffect(DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(600, player.getEffect(DAMAGE_RESISTANCE).getDuration());
        player.removeEffect(NIGHT_VISION);
        // Changing hand items does not reapply armor effects, but removing the boots does,
        // bringing Night Vision back at amplifier 1.
        player.setItemSlot(MAINHAND, new ItemStack(Items.STONE));
        player.setItemSlot(OFFHAND, new ItemStack(Items.STONE));
        assertNone(NIGHT_VISION);
        wear(FEET, null);
        assertInfinite(player, 1, NIGHT_VISION);
    }

    private Zombie zombie(Level l, double z) {
        Zombie m = EntityType.ZOMBIE.create(l);
        m.setPos(0, 0, z);
        l.addFreshEntity(m);
        return m;
    }
    /**
     * Health 1 lets one player hit kill; the assertion makes a missed kill fail here.
     */
    private void kill() { Zombie z = zombie(level, 2); z.setHealth(1); player.attack(z); assertTrue(z.isDeadOrDying()); }
    /**
     * Null when the stack has no SOUL component at all, which differs from a count of 0.
     */
    private Integer souls(ItemStack s) { return s.get(ModDataComponents.SOUL.get()); }

    @Test
    void vesselInOffHandCollectsSoulsUpTo15() {
        ItemStack vessel = new ItemStack(ModItems.CRYSTAL_VESSEL.get());
        player.setItemSlot(OFFHAND, vessel);
        // Sixteen kills, with the count capped at 15.
        for (int i = 0; i < 16; i++) kill();
        assertEquals(15, souls(vessel));
        // A vessel in the main hand collects nothing, though its component still reads 0.
        ItemStack main = new ItemStack(ModItems.CRYSTAL_VESSEL.get());
        player.setItemSlot(OFFHAND, ItemStack.EMPTY);
        player.setItemSlot(MAINHAND, main);
        kill();
        assertEquals(0, souls(main));
    }

    @Test
    void soulsCountOnlyPlayerKillsIncludingProjectiles() {
        ItemStack vessel = new ItemStack(ModItems.CRYSTAL_VESSEL.get());
        player.setItemSlot(OFFHAND, vessel);
        Zombie z = zombie(level, 4);
        // A full-health zombie survives one hit, and a kill by another zombie's attack gives no
        // soul.
        player.attack(z);
        assertFalse(z.isDeadOrDying());
        z.setHealth(1);
        z.hurt(level.damageSources().mobAttack(zombie(level, 6)), 5);
        assertTrue(z.isDeadOrDying());
        assertEquals(0, souls(vessel));

        Zombie target = zombie(level, 4);
        target.setHealth(1);
        ItemStack trident = new ItemStack(ModItems.CUSTOM_TRIDENT.get());
        player.setItemSlot(MAINHAND, trident);
        // A trident the player throws after 12 ticks of charging counts as a player kill and gives
        // one soul.
        trident.use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 12; i++) player.tick();
        player.releaseUsingItem();
        for (int i = 0; i < 10 && target.isAlive(); i++) level.tick();
        assertTrue(target.isDeadOrDying());
        assertEquals(1, souls(vessel));

        // With the component removed, a kill does not create it again, so the count stays null.
        vessel.remove(ModDataComponents.SOUL.get());
        kill();
        assertNull(souls(vessel));
    }

    /**
     * Tags a zombie 9 ahead with heldby naming the given UUID, without any real grab.
     */
    private Zombie held(ServerLevel l, UUID by) { Zombie z = zombie(l, 9); z.getPersistentData().putString("heldby", by.toString()); return z; }
    private boolean isHeld(Entity e) { return e.getPersistentData().contains("heldby"); }

    @Test
    void logoutAndDeathClearHeldTagsInEveryLevel() {
        ServerLevel nether = level.getServer().getLevel(Level.NETHER);
        // A held zombie in each of two levels plus one tagged with another UUID; the victim's
        // death leaves the other tags in place.
        Zombie a = held(level, player.getUUID()), b = held(nether, player.getUUID()), other = held(level, UUID.randomUUID());
        Zombie victim = held(level, player.getUUID());
        victim.hurt(level.damageSources().generic(), 100);
        assertTrue(isHeld(a) && isHeld(b));
        // Logout clears the player's tags in both the overworld and the nether, but not a tag that
        // names someone else.
        level.getServer().logout(player);
        assertFalse(isHeld(a) || isHeld(b));
        assertTrue(isHeld(other));

        ServerPlayer dying = TestHost.player(level);
        Zombie c = held(level, dying.getUUID()), d = held(nether, dying.getUUID());
        // Death clears the dying player's tags in both levels in the same way.
        dying.hurt(level.damageSources().generic(), 100);
        assertTrue(dying.isDeadOrDying());
        assertFalse(isHeld(c) || isHeld(d));
        assertTrue(isHeld(other));
    }

    private void hatch(DeferredItem<SpawnEggItem> egg, Class<? extends Monster> type, AttributeSupplier attrs) {
        BlockPos ground = new BlockPos(5, 63, 5);
        level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(egg.get());
        player.setItemSlot(MAINHAND, stack);
        // Uses the egg on the top face of a stone block at (5,63,5).
        UseOnContext ctx = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false));
        assertEquals(InteractionResult.CONSUME, stack.getItem().useOn(ctx));
        // get(0) throws if nothing spawned; the mob must stand centred on the block above, at
        // (5.5, 64, 5.5), at full health, with the attribute values, and the single egg must be
        // used up.
        Monster mob = level.getEntitiesOfClass(type, new AABB(ground.above())).get(0);
        assertEquals(new Vec3(5.5, 64, 5.5), mob.position());
        assertEquals(attrs.getValue(Attributes.MAX_HEALTH), mob.getMaxHealth());
        assertEquals(mob.getMaxHealth(), mob.getHealth());
        assertEquals(attrs.getValue(Attributes.ATTACK_DAMAGE), mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertTrue(stack.isEmpty());
    }

    @Test
    void spawnEggsCreateMobsWithTheirAttributes() {
        hatch(ModItems.TMEP_SPAWN_EGG, TmepEntity.class, TmepEntity.createAttributes().build());
        hatch(ModItems.LOST_GOD_SPAWN_EGG, LostGodEntity.class, LostGodEntity.createAttributes().build());
    }
}
