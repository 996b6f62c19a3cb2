/*
 * Tests the custom trident through a server level and player built by TestHost. The item is driven
 * as a player would use it: begin using it, tick the level, release it, then read the level's live
 * tridents. The tests cover a plain throw and its hit, the charge, durability and creative rules,
 * and the EXTERMINATION barrage of extra tridents over a hit target. Each test starts with setUp
 * or throwAt, and each call builds a new level, player and stack. A later call replaces the
 * fields, so the helpers always act on the newest ones.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.client.renderer.item.ItemProperties;
import net.pelrivio.thingsnobodyaskedfor.enchantment.ModEnchantmentEffects;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.CustomThrownTrident;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import org.junit.jupiter.api.Test;

class TridentTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private ServerLevel level;
    private ServerPlayer player;
    private ItemStack stack;

    /**
     * Yaw 30 and pitch -5 give a look vector off every axis, so the direction checks compare all
     * three components.
     */
    private void setUp(int ench) {
        level = TestHost.level();
        player = TestHost.player(level);
        player.setYRot(30); player.setXRot(-5);
        stack = new ItemStack(ModItems.CUSTOM_TRIDENT.get());
        // The enchantment is looked up by key in the level's own registry; ench 0 leaves the stack
        // unenchanted.
        if (ench > 0) stack.enchant(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ModEnchantmentEffects.EXTERMINATION_KEY), ench);
        player.setItemInHand(MAIN, stack);
    }

    private List<CustomThrownTrident> tridents() {
        List<CustomThrownTrident> l = new ArrayList<>();
        // Removed entities are skipped, so a discarded or picked-up trident no longer counts.
        level.getAllEntities().forEach(e -> { if (e instanceof CustomThrownTrident t && !t.isRemoved()) l.add(t); });
        return l;
    }

    /**
     * The fourth test shows that 9 ticks of holding throw nothing, while 10 or 12 ticks do.
     */
    private List<CustomThrownTrident> charge(int ticks) {
        stack.use(level, player, MAIN);
        for (int i = 0; i < ticks; i++) level.tick();
        player.releaseUsingItem();
        return tridents();
    }

    private Zombie zombieAhead() {
        Zombie z = EntityType.ZOMBIE.create(level);
        Vec3 p = player.getEyePosition().add(player.getLookAngle().scale(5));
        // The zombie is placed five blocks along the look from the eyes and one block lower, so
        // the aim line passes through its body.
        z.setPos(p.x, p.y - 1, p.z);
        level.addFreshEntity(z);
        return z;
    }

    /** Throws straight down at a Lost God 8 blocks below and returns the tridents that came after the hit, with the target. */
    private Map.Entry<LivingEntity, List<CustomThrownTrident>> throwAt(int ench) {
        setUp(ench);
        // A pitch of 90 points the look straight down.
        player.setPos(0, 8, 0); player.setXRot(90);
        LivingEntity z = ModEntities.LOST_GOD.get().create(level);
        level.addFreshEntity(z);
        CustomThrownTrident thrown = charge(10).get(0);
        // Ticks until the target first loses health, at most four times, so the list read next is
        // gathered right after the first hit.
        for (int i = 0; i < 4 && z.getHealth() == z.getMaxHealth(); i++) level.tick();
        assertTrue(z.getHealth() < z.getMaxHealth());
        List<CustomThrownTrident> added = tridents();
        // Only the tridents spawned by the hit remain.
        added.remove(thrown);
        return Map.entry(z, added);
    }

    @Test
    void useAndReleaseThrowsTridentThatHurtsZombie() {
        setUp(0);
        // The vanilla throwing property for this item reads 1 while the stack is in use and 0 once
        // it is released.
        var throwing = ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace("throwing"));
        Zombie z = zombieAhead();
        stack.use(level, player, MAIN);
        for (int i = 0; i < 10; i++) level.tick();
        assertEquals(1.0F, throwing.call(stack, null, player, 0));
        player.releaseUsingItem();
        assertEquals(0.0F, throwing.call(stack, null, player, 0));
        List<CustomThrownTrident> t = tridents();
        assertEquals(1, t.size());
        CustomThrownTrident tr = t.get(0);
        assertSame(player, tr.getOwner());
        // The trident travels 2.5 blocks per tick along the look vector.
        assertEquals(2.5, tr.getDeltaMovement().length(), 1e-6);
        assertTrue(tr.getDeltaMovement().normalize().distanceTo(player.getLookAngle()) < 1e-6);
        assertEquals(1, stack.getDamageValue());
        assertTrue(player.getItemInHand(MAIN).isEmpty());
        assertSame(ModItems.CUSTOM_TRIDENT.get(), tr.getPickupItemStackOrigin().getItem());
        for (int i = 0; i < 4; i++) level.tick();
        // Four ticks at 2.5 blocks per tick cover the five blocks to the zombie, and the hit takes
        // exactly 2 health.
        assertEquals(z.getMaxHealth() - 2.0F, z.getHealth(), 1e-4);
    }

    @Test
    void exterminationBarrageIsCentredGridAboveTarget() {
        // A grid side of 2n-1 fits every case checked here: levels 1, 2 and 5 give 1, 9 and 81
        // tridents.
        var e = throwAt(2);
        var c = e.getKey().blockPosition(); Vec3 at = e.getKey().position();
        Set<String> cells = new HashSet<>();
        for (CustomThrownTrident t : e.getValue()) {
            assertNull(t.getOwner());
            assertTrue(t.bypassIframes);
            assertEquals(12.0, t.getBaseDamage());
            Vec3 v = t.getDeltaMovement(), to = at.subtract(t.position());
            assertEquals(1.6, v.length(), 1e-6);
            // A zero horizontal cross product means the horizontal velocity is parallel to the
            // offset to the target.
            assertEquals(0.0, v.x * to.z - v.z * to.x, 1e-9);
            // A non-negative dot product rules out heading away from the target, and negative y
            // means the trident is falling.
            assertTrue(v.x * to.x + v.z * to.z >= 0 && v.y < 0);
            // Spawn points sit at block centres, hence the 0.5, and five blocks above the target's
            // block.
            cells.add((t.getX() - 0.5 - c.getX()) + "," + (t.getY() - c.getY()) + "," + (t.getZ() - 0.5 - c.getZ()));
        }
        Set<String> want = new HashSet<>();
        for (int x = -1; x <= 1; x++) for (int zz = -1; zz <= 1; zz++) want.add((double) x + ",5.0," + (double) zz);
        assertEquals(want, cells);
        for (int i = 0; i < 60; i++) level.tick();
        assertEquals(10, tridents().size());
        // The target can lose at most the throw's 2 plus 12 from each of the nine barrage
        // tridents.
        assertTrue(e.getKey().getHealth() >= e.getKey().getMaxHealth() - 2 - 9 * 12);
        assertEquals(0, throwAt(0).getValue().size());
        assertEquals(81, throwAt(5).getValue().size());
    }

    @Test
    void barrageLandsThroughHitImmunityAndDoesNotChain() {
        var e = throwAt(1);
        LivingEntity z = e.getKey();
        assertEquals(1, e.getValue().size());
        // The first hit has left the target immune, yet the barrage trident must still land.
        assertTrue(z.invulnerableTime > 10);
        for (int i = 0; i < 3; i++) level.tick();
        assertEquals(z.getMaxHealth() - 2 - 12, z.getHealth(), 1e-4);
        for (int i = 0; i < 60; i++) level.tick();
        // Only the thrown trident and the one barrage trident exist, and health is unchanged, so
        // the barrage hit spawned no further barrage.
        assertEquals(2, tridents().size());
        assertEquals(z.getMaxHealth() - 2 - 12, z.getHealth(), 1e-4);
    }

    @Test
    void throwRules() {
        setUp(0);
        assertTrue(charge(9).isEmpty());
        assertEquals(0, stack.getDamageValue());
        assertSame(stack, player.getItemInHand(MAIN));
        // With one durability point left, use is refused and the player does not begin using the
        // item.
        stack.setDamageValue(stack.getMaxDamage() - 1);
        assertFalse(stack.use(level, player, MAIN).getResult().consumesAction());
        assertFalse(player.isUsingItem());
        setUp(0);
        // In creative mode a throw costs no durability, keeps the stack in hand, and leaves a
        // trident that only creative players can pick up.
        player.setGameMode(GameType.CREATIVE);
        CustomThrownTrident t = charge(12).get(0);
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, t.pickup);
        assertEquals(0, stack.getDamageValue());
        assertSame(stack, player.getItemInHand(MAIN));
        var ench = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ModEnchantmentEffects.EXTERMINATION_KEY).value();
        assertEquals(5, ench.getMaxLevel());
        assertTrue(ench.canEnchant(stack));
        assertFalse(ench.canEnchant(new ItemStack(ModItems.CRYSTAL_VESSEL.get())));
    }
}
