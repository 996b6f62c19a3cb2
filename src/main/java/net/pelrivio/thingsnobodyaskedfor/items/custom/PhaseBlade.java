/*
 * Implements a sword that also blocks like a shield and, while raised and the holder crouches,
 * grabs the entity or block the player looks at and drags it to where the player looks. Grab state
 * lives in static weak maps keyed by player. pickAndGrab fills them and spawns a block display
 * carrier, inventoryTick moves the carrier each server tick through resolveSlide, and releaseGrab
 * empties them and sets a held block back down. A grab must be active before tryTriggerForcePower
 * can run the ability chosen by the embedded crystal color. That ability may start a timer that
 * inventoryTick counts down and ends with a release. Main-hand hits build up strength and speed
 * effects.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.entity.PartEntity;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.force.ForceAbilities;
import net.pelrivio.thingsnobodyaskedfor.force.ForceAbility;
import net.pelrivio.thingsnobodyaskedfor.force.ForceConstants;
import net.pelrivio.thingsnobodyaskedfor.registry.LightsaberRegistry;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

/**
 * All per-player state is static, so every blade stack a player holds shares it; the weak keys let
 * entries go once a Player object is no longer referenced elsewhere.
 */
public class PhaseBlade extends SwordItem {
    /**
     * Holds a short description of the current grab; the code here only reads its presence, as the
     * sign that a grab is active. It is set after pickAndGrab succeeds and removed by the callers
     * of releaseGrab, not by releaseGrab itself.
     */
    private static final WeakHashMap<Player, String> LOCKED_TARGET = new WeakHashMap<>();
    /**
     * The block display that stands in for the grabbed thing: invisible for an entity grab,
     * showing the block for a block grab. Its position is the lower corner of the cell it
     * occupies.
     */
    private static final WeakHashMap<Player, Display.BlockDisplay> CARRIER = new WeakHashMap<>();
    /**
     * Set only by an entity grab and removed by a block grab, so at most one of this and
     * GRABBED_BLOCK_STATE is present per player.
     */
    private static final WeakHashMap<Player, Entity> DRAGGED_ENTITY = new WeakHashMap<>();
    /**
     * The state a block grab took out of the world; releaseGrab places it back or drops it as an
     * item.
     */
    private static final WeakHashMap<Player, BlockState> GRABBED_BLOCK_STATE = new WeakHashMap<>();
    private static final WeakHashMap<Player, BlockPos> GRABBED_BLOCK_POS = new WeakHashMap<>();
    /**
     * ACTIVE_ABILITY_ID and ACTIVE_ABILITY_TIMER are written together by startForceAbilityTimer
     * and removed together; the timer holds the ticks remaining.
     */
    private static final WeakHashMap<Player, ResourceLocation> ACTIVE_ABILITY_ID = new WeakHashMap<>();
    private static final WeakHashMap<Player, Integer> ACTIVE_ABILITY_TIMER = new WeakHashMap<>();
    /**
     * Ticks left before tryTriggerForcePower may fire again; set to
     * ForceConstants.DEFAULT_COOLDOWN_TICKS after each trigger.
     */
    private static final WeakHashMap<Player, Integer> FORCE_POWER_COOLDOWN_TICKS = new WeakHashMap<>();

    /**
     * Ticks left before a new grab may start; every release path sets it to 20, one second at 20
     * ticks per second.
     */
    private static final WeakHashMap<Player, Integer> GRAB_COOLDOWN = new WeakHashMap<>();
    /**
     * Game time of the last inventoryTick call for the player, used so both cooldowns drop only
     * once per tick.
     */
    private static final WeakHashMap<Player, Long> COOLDOWN_TICKED_AT = new WeakHashMap<>();

    public PhaseBlade(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers(ItemStack stack) {
        String type = stack.get(ModDataComponents.TYPE.get());
        return createAttributesForType(type);
    }

    /**
     * Every type value, including null, yields attack damage 3 plus the DarkDiamondTier default
     * bonus and attack speed -1.6, both in the main hand only. Against the player's base attack
     * speed of 4.0, the -1.6 gives 2.4 attacks per second. The ids are the vanilla base weapon
     * modifier ids.
     */
    public static ItemAttributeModifiers createAttributesForType(String type) {
        double damage;
        double speed;

        if ("0".equals(type)) {
            damage = 3;
            speed = -1.6;
        } else {
            damage = 3;
            speed = -1.6;
        }

        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(
                                ResourceLocation.withDefaultNamespace("base_attack_damage"),
                                damage + DarkDiamondTier.DEFAULT.getAttackDamageBonus(),
                                AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(
                                ResourceLocation.withDefaultNamespace("base_attack_speed"),
                                speed,
                                AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    /**
     * Returns 13000 durability for every type value, including a stack with no TYPE component.
     */
    @Override
    public int getMaxDamage(ItemStack stack) {
        String type = stack.get(ModDataComponents.TYPE.get());
        if ("0".equals(type)) {
            return 13000;
        } else {
            return 13000;
        }
    }
    /**
     * Always the same literal English name, whatever the stack's components hold; no translation
     * key is used.
     */
    public Component getName(ItemStack stack) {
        return Component.literal("Phase Blade");
    }

    /**
     * Adds a translated crystal color line and a raw hilt line below the default text, each only
     * when its component is present.
     */
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context,
            List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);

        TemperatureColor color = stack.get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get());
        if (color != null) {
            tooltipComponents.add(Component.translatable("tooltip.tnaf.embedded_kyber_crystal").append(": ")
                    .append(Component.translatable("color.tnaf." + color.getSerializedName())));
        }
        String hilt = stack.get(ModDataComponents.HILT.get());
        if (hilt != null) {
            tooltipComponents.add(Component.literal("Hilt: " + hilt));
        }
    }

    /**
     * Only a player holding this very stack in the main hand gains the effects, so an off-hand
     * blade or a non-player attacker gets only the normal sword handling.
     */
    @Override
    public boolean hurtEnemy(ItemStack stack,
                             LivingEntity target,
                             LivingEntity attacker) {
        if (attacker instanceof Player player &&
                player.getMainHandItem() == stack) {
            addStackingEffect(player, MobEffects.DAMAGE_BOOST, 5);
            addStackingEffect(player, MobEffects.MOVEMENT_SPEED, 5);
        }
        return super.hurtEnemy(stack, target, attacker);
    }

    /**
     * Raises the effect one amplifier step per call, capped at maxLevel - 1, and resets the
     * duration to 200 ticks each time. With maxLevel 5, no effect gives amplifier 0 (level I) and
     * five hits reach amplifier 4 (level V). Later hits keep 4 but refresh the 10 seconds.
     */
    private static void addStackingEffect(LivingEntity entity,
                                          Holder<MobEffect> effect,
                                          int maxLevel) {
        MobEffectInstance existing = entity.getEffect(effect);
        int currentAmp = existing != null ? existing.getAmplifier() : -1;
        entity.addEffect(new MobEffectInstance(
                effect, 200, Math.min(currentAmp + 1, maxLevel - 1)));
    }
    /**
     * Raises the blade on every use. With the BLOCK animation, the long use duration and the
     * shield abilities below, the raised blade blocks like a shield and keeps the player using it,
     * which inventoryTick needs for a grab.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        player.startUsingItem(usedHand);
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, player.getItemInHand(usedHand));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is one hour at 20 per second, so in practice use only ends when the player
        // lets go.
        return 72000;
    }

    /**
     * Only the default shield actions are reported, so any other ability check on this item
     * returns false.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_SHIELD_ACTIONS.contains(itemAbility);
    }

    /**
     * Runs the whole grab loop on the server: cooldown countdown, starting a grab, moving the
     * carrier and dragged entity, the ability timer, and release when the player stops crouching
     * or stops raising this blade.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        if (!(entity instanceof Player player)) return;
        if (level.isClientSide()) {
            return;
        }

        // Both cooldowns count down one step per game tick, however many blade stacks tick, and
        // stop at zero.
        Long tickedAt = COOLDOWN_TICKED_AT.put(player, level.getGameTime());
        // put returns the previous time. With two blades in the inventory at game time 100, the
        // first call sees 99 and decrements, and the second sees 100 and skips.
        boolean firstStackThisTick = tickedAt == null || tickedAt != level.getGameTime();
        int grabCooldown = GRAB_COOLDOWN.getOrDefault(player,0);
        if (firstStackThisTick && grabCooldown > 0) {
            GRAB_COOLDOWN.put(player, grabCooldown - 1);
        }

        int forcePowerCooldown = FORCE_POWER_COOLDOWN_TICKS.getOrDefault(player, 0);
        if (firstStackThisTick && forcePowerCooldown > 0) {
            FORCE_POWER_COOLDOWN_TICKS.put(player, forcePowerCooldown - 1);
        }

        // Identity checks against the held stacks: a blade elsewhere in the inventory still counts
        // down the cooldowns above but does nothing more.
        boolean inMainHand = player.getMainHandItem() == stack;
        boolean inOffHand = player.getOffhandItem() == stack;

        if (!inMainHand && !inOffHand) {
            return;
        }

        boolean isUsing = player.isUsingItem() && player.getUseItem() == stack;
        boolean isCrouching = player.isCrouching();

        if (isUsing && isCrouching) {
            // A pick is tried only while no grab is recorded; once LOCKED_TARGET is set, no new
            // pick is made during that hold.
            boolean wasHolding = LOCKED_TARGET.containsKey(player);

            if (!wasHolding) {
                int cooldown = GRAB_COOLDOWN.getOrDefault(player, 0);
                if (cooldown <= 0) {
                    // Range is 5 blocks; a null result leaves LOCKED_TARGET unset, so the pick is
                    // tried again on the next tick.
                    String target = pickAndGrab(player, level, 5);
                    if (target != null) {
                        LOCKED_TARGET.put(player, target);
                    }
                }
            }

            Display.BlockDisplay carrier = CARRIER.get(player);
            if (carrier != null && !carrier.isRemoved()) {
                // Each tick the carrier heads for the cell the player looks at, while resolveSlide
                // keeps its box out of solid blocks.
                Vec3 targetPos = getLookedAtBlockPos(player, level, 5);
                Vec3 current = carrier.position();
                Vec3 resolved = resolveSlide(level, current, targetPos);

                carrier.teleportTo(resolved.x, resolved.y, resolved.z);

                Entity dragged = DRAGGED_ENTITY.get(player);
                if (dragged != null && !dragged.isRemoved()) {
                    // The entity hangs one block below the carrier's corner, centered by the 0.5
                    // offsets; zeroing its motion keeps velocity from building up between
                    // teleports.
                    dragged.teleportTo(carrier.getX() + 0.5, carrier.getY() - 1.0, carrier.getZ() + 0.5);
                    dragged.setDeltaMovement(Vec3.ZERO);
                }
            }

            // handling du timer pour les capacités avec durée
            Integer activeTimer = ACTIVE_ABILITY_TIMER.get(player);
            if (activeTimer != null) {
                ResourceLocation abilityId = ACTIVE_ABILITY_ID.get(player);
                ForceAbility ability = ForceAbilities.get(abilityId);

                Entity dragged = DRAGGED_ENTITY.get(player);
                // onTick receives the value before the decrement. With startForceAbilityTimer
                // given 3 ticks, onTick runs with 3, 2 and 1, and the fourth tick sees 0 and
                // expires the ability.
                if (activeTimer > 0) {
                    ACTIVE_ABILITY_TIMER.put(player, activeTimer - 1);
                    if (ability != null && dragged != null && !dragged.isRemoved()) {
                        ability.onTick(player, dragged, activeTimer);
                    }
                } else {
                    // timer expire -> cleanup de la capacité
                    if (ability != null && dragged != null && !dragged.isRemoved()) {
                        ability.onExpired(player, dragged);
                    }
                    // The grab is released here even when the dragged entity is gone, so the timer
                    // ending always ends the grab.
                    if (LOCKED_TARGET.containsKey(player)) {
                        releaseGrab(player, level);
                        LOCKED_TARGET.remove(player);
                    }
                    ACTIVE_ABILITY_TIMER.remove(player);
                    ACTIVE_ABILITY_ID.remove(player);
                    GRAB_COOLDOWN.put(player, 20);
                }
            }
        } else {
            // Reached when the player stops crouching or stops raising this stack; the grab and
            // any running ability are dropped without calling onExpired.
            if (LOCKED_TARGET.containsKey(player)) {
                releaseGrab(player, level);
                LOCKED_TARGET.remove(player);
                // cleanup sur annulation
                ACTIVE_ABILITY_TIMER.remove(player);
                ACTIVE_ABILITY_ID.remove(player);
                GRAB_COOLDOWN.put(player, 20);
            }
        }

    }
    /**
     * The attacked entity is not used; the power always goes to the entity already being dragged.
     */
    public static boolean tryTriggerForcePowerFromAttack(Player player, Entity attackedTarget) {
        return tryTriggerForcePower(player);
    }

    /**
     * Every check must pass: blade in the main hand, crouching, raising that same stack, an active
     * grab of a live entity rather than a block, and no force cooldown. Returns true once the
     * power was attempted. The cooldown is set after the call even if triggerForcePower found no
     * ability.
     */
    public static boolean tryTriggerForcePower(Player player) {
        ItemStack main = player.getMainHandItem();

        if (!(main.getItem() instanceof PhaseBlade blade)) {
            return false;
        }
        if (!player.isCrouching()) {
            return false;
        }
        if (!player.isUsingItem() || player.getUseItem() != main) {
            return false;
        }
        if (!LOCKED_TARGET.containsKey(player)) {
            return false;
        }

        Entity dragged = DRAGGED_ENTITY.get(player);
        if (dragged == null || dragged.isRemoved()) {
            return false;
        }
        if (FORCE_POWER_COOLDOWN_TICKS.getOrDefault(player, 0) > 0) {
            return false;
        }

        Level level = player.level();
        blade.triggerForcePower(player, main, dragged, level);
        FORCE_POWER_COOLDOWN_TICKS.put(player, ForceConstants.DEFAULT_COOLDOWN_TICKS);
        return true;
    }

    /**
     * A stack without a crystal counts as TemperatureColor.NONE, so the registry decides whether
     * that color has an ability; a null ability does nothing.
     */
    private void triggerForcePower(Player player, ItemStack stack, Entity target, Level level) {
        TemperatureColor color = stack.get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get());
        if (color == null) {
            color = TemperatureColor.NONE;
        }
        ForceAbility ability = LightsaberRegistry.getAbilityForColor(color);
        if (ability == null) {
            return;
        }
        ability.execute(player, stack, target, level);
    }

    

    /**
     * Returns the registry's int color for the crystal, with the same NONE fallback as
     * triggerForcePower.
     */
    public static int getSaberColor(ItemStack stack) {
        TemperatureColor color = stack.get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get());
        if (color == null) {
            color = TemperatureColor.NONE;
        }
        return LightsaberRegistry.getSaberColor(color);
    }

    /**
     * Throws the target along the look direction with strength 1.5 and lift 0.5.
     */
    public static void applyForcePush(Player player, Entity target) {
        applyDirectionalPush(player, target, 1.5, 0.5);
    }

    /**
     * Replaces the target's velocity instead of adding to it. Looking level along +X with strength
     * 1.5 and lift 0.5 gives motion (1.5, 0.5, 0), and looking straight up gives (0, 2.0, 0).
     * hurtMarked makes the server send the new velocity to clients.
     */
    public static void applyDirectionalPush(Player player, Entity target, double strength, double lift) {
        Vec3 look = player.getLookAngle();
        Vec3 motion = look.scale(strength).add(0.0, lift, 0.0);
        target.setDeltaMovement(motion);
        target.hurtMarked = true;
    }

    /**
     * Ends the grab and starts the 20 tick grab cooldown but leaves any ability timer in place;
     * callers that also end an ability clear those maps themselves.
     */
    public static void releaseGrabAndCooldown(Player player, Level level) {
        releaseGrab(player, level);
        LOCKED_TARGET.remove(player);
        GRAB_COOLDOWN.put(player, 20);
    }

    /**
     * A blade dropped or moved out of both hands no longer reaches the release in inventoryTick,
     * so the player's tick lets its grab go here.
     */
    public static void releaseGrabIfBladeLost(Player player) {
        // The check is on item type, not stack identity, so holding any PhaseBlade in either hand
        // keeps the grab.
        if (LOCKED_TARGET.containsKey(player)
                && !(player.getMainHandItem().getItem() instanceof PhaseBlade)
                && !(player.getOffhandItem().getItem() instanceof PhaseBlade)) {
            releaseGrabAndCooldown(player, player.level());
            ACTIVE_ABILITY_TIMER.remove(player);
            ACTIVE_ABILITY_ID.remove(player);
        }
    }

    /**
     * The timer advances in inventoryTick only while the player still crouches and raises the
     * blade; otherwise the release branch there removes it.
     */
    public static void startForceAbilityTimer(Player player, ResourceLocation abilityId, int ticks) {
        ACTIVE_ABILITY_ID.put(player, abilityId);
        ACTIVE_ABILITY_TIMER.put(player, ticks);
    }

    /**
     * The carrier's collision box is a 0.75 cube set 0.125 in from its position on each axis, so
     * it sits centered in the one-block cell whose lower corner is that position (0.125 + 0.75 +
     * 0.125 = 1).
     */
    private static final double COLL_MARGIN = 0.125;
    private static final double COLL_SIZE   = 0.75;

    /**
     * Returns the lower corner of the cell the carrier should occupy. On a block hit this is the
     * cell next to the hit face: hitting the top of the block at (10, 64, 3) gives (10, 65, 3). On
     * a miss it is the point maxDist along the look, shifted by -0.5 so that point becomes the
     * center of the carrier's cell.
     */
    private static Vec3 getLookedAtBlockPos(Player player, Level level, double maxDist) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookAngle = player.getLookAngle();
        Vec3 endPos = eyePos.add(lookAngle.scale(maxDist));

        BlockHitResult hit = level.clip(new ClipContext(eyePos, endPos,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

        if (hit.getType() == HitResult.Type.BLOCK) {
            Vec3 faceNormal = Vec3.atLowerCornerOf(hit.getDirection().getNormal());
            BlockPos hitBlock = hit.getBlockPos();
            double bx = hitBlock.getX() + faceNormal.x;
            double by = hitBlock.getY() + faceNormal.y;
            double bz = hitBlock.getZ() + faceNormal.z;
            return new Vec3(bx, by, bz);
        }

        Vec3 raw = eyePos.add(lookAngle.scale(maxDist));
        return new Vec3(raw.x - 0.5, raw.y - 0.5, raw.z - 0.5);
    }

    /**
     * Tries the full target first. Otherwise each axis is tried alone from the current position: a
     * free move takes the target value, and a blocked one is pushed as far as it can go. The three
     * results are used together only if that combined spot is also free, since each axis was
     * tested alone; if not, the carrier stays put this tick.
     */
    private static Vec3 resolveSlide(Level level, Vec3 current, Vec3 target) {
        if (isFree(level, target)) return target;

        double x = target.x, y = target.y, z = target.z;

        double rx = isFree(level, new Vec3(x,           current.y,     current.z))
                ? x : pushToWall(level, current.x,     x,              current.y, current.z, 'x');

        double ry = isFree(level, new Vec3(current.x,  y,             current.z))
                ? y : pushToWall(level, current.y,     y,              current.x, current.z, 'y');

        double rz = isFree(level, new Vec3(current.x,  current.y,     z))
                ? z : pushToWall(level, current.z,     z,              current.x, current.y, 'z');

        Vec3 slid = new Vec3(rx, ry, rz);
        if (isFree(level, slid)) return slid;

        return current;
    }

    // Binary search along one axis for the furthest free position between from and to.
    private static double pushToWall(Level level, double from, double to,
                                     double a, double b, char axis) {
        // lo always holds a free spot, starting from the caller's current position, and hi a
        // blocked one. Eight halvings leave an error of |to - from| / 256, so a 2 block move stops
        // within about 0.008 of the wall. If no midpoint is free, from is returned unchanged.
        double lo = from, hi = to;
        for (int i = 0; i < 8; i++) {
            double mid = (lo + hi) * 0.5;
            Vec3 test = axis == 'x' ? new Vec3(mid, a, b)
                    : axis == 'y' ? new Vec3(a, mid, b)
                    : new Vec3(a, b, mid);
            if (isFree(level, test)) lo = mid; else hi = mid;
        }
        return lo;
    }

    private static boolean isFree(Level level, Vec3 pos) {
        // The 0.001 inset keeps a box that exactly touches a block face from counting that block.
        // Testing only the eight corners is enough: the box is under one block wide, so it spans
        // at most two cells per axis, and each cell it touches holds a corner.
        final double eps = 0.001;
        double x0 = pos.x + COLL_MARGIN + eps, x1 = pos.x + COLL_MARGIN + COLL_SIZE - eps,
                y0 = pos.y + COLL_MARGIN + eps, y1 = pos.y + COLL_MARGIN + COLL_SIZE - eps,
                z0 = pos.z + COLL_MARGIN + eps, z1 = pos.z + COLL_MARGIN + COLL_SIZE - eps;
        for (double cx : new double[]{x0, x1})
            for (double cy : new double[]{y0, y1})
                for (double cz : new double[]{z0, z1}) {
                    BlockPos bp = BlockPos.containing(cx, cy, cz);
                    BlockState bs = level.getBlockState(bp);
                    // Replaceable blocks count as free, the same rule releaseGrab uses when
                    // placing a block.
                    if (!bs.isAir() && !bs.canBeReplaced()) return false;
                }
        return true;
    }

    /**
     * Grabs the nearest entity or block within range along the look and returns a short
     * description, or null when nothing is grabbed. An entity wins when it is at least as close as
     * the block hit. A refused entity pick returns null without falling back to the block.
     */
    private static String pickAndGrab(Player player, Level level, double range) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getLookAngle();
        Vec3 endPos = eyePos.add(lookVec.scale(range));

        Entity closestEntity = null;
        // Starting at range squared drops entity hits beyond the range, since all distances here
        // are compared squared.
        double closestDist = range * range;

        for (Entity entity : level.getEntities(player, player.getBoundingBox()
                .expandTowards(lookVec.scale(range)).inflate(1.0))) {

            if (entity == player) continue;
            // Block displays are skipped, so no carrier, including another player's, can be
            // grabbed.
            if (entity instanceof Display.BlockDisplay) continue;

            AABB aabb = entity.getBoundingBox().inflate(entity.getPickRadius());
            Optional<Vec3> hit = aabb.clip(eyePos, endPos);
            if (hit.isPresent()) {
                double dist = eyePos.distanceToSqr(hit.get());
                if (dist < closestDist) {
                    closestDist = dist;
                    closestEntity = entity;
                }
            }
        }

        BlockHitResult blockHit = level.clip(new ClipContext(eyePos, endPos,
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

        boolean hasEntity = closestEntity != null;
        boolean hasBlock = blockHit.getType() != HitResult.Type.MISS;

        double entityDist = hasEntity ? closestDist : Double.MAX_VALUE;
        double blockDist = hasBlock ? eyePos.distanceToSqr(blockHit.getLocation()) : Double.MAX_VALUE;

        if (hasEntity && entityDist <= blockDist) {
            // A part of a multi-part entity is swapped for its parent, so the whole entity is
            // dragged.
            if (closestEntity instanceof PartEntity<?> part) {
                Entity parent = part.getParent();
                if (parent != null) closestEntity = parent;
            }

            // The heldby tag marks an entity already held by any player, including this one, so it
            // is never grabbed twice.
            if (closestEntity.getPersistentData().contains("heldby")) return null;

            String uuid = player.getUUID().toString();

            Display.BlockDisplay carrier = new Display.BlockDisplay(
                    EntityType.BLOCK_DISPLAY, level);

            carrier.setPos(closestEntity.getX(), closestEntity.getY(), closestEntity.getZ());

            carrier.setInvisible(true);

            level.addFreshEntity(carrier);

            // Both the entity and the carrier get the player's UUID, so releaseGrab and
            // clearHeldByForPlayer can find and clear the tag.
            closestEntity.getPersistentData().putString("heldby", uuid);
            carrier.getPersistentData().putString("heldby", uuid);
            CARRIER.put(player, carrier);
            DRAGGED_ENTITY.put(player, closestEntity);
            GRABBED_BLOCK_STATE.remove(player);
            GRABBED_BLOCK_POS.remove(player);

            return "entity: " + closestEntity.getType().toShortString();
        }

        if (hasBlock) {
            BlockPos bp = blockHit.getBlockPos();
            BlockState bs = level.getBlockState(bp);

            // Only the BlockState is kept, so blocks with a block entity are refused, as are air
            // and blocks without a solid render. So is a block the player could not break: an
            // unbreakable one outside creative, or one whose break a protection handler cancels.
            if (level.getBlockEntity(bp) != null) return null;
            if (bs.isAir()) return null;
            if (!bs.isSolidRender(level, bp)) return null;
            if (bs.getDestroySpeed(level, bp) < 0 && !player.isCreative()) return null;
            if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, bp, bs, player)).isCanceled()) return null;

            // The block leaves the world before the carrier spawns; from here on its state lives
            // only in GRABBED_BLOCK_STATE and the carrier until releaseGrab puts it back.
            level.removeBlock(bp, false);

            Display.BlockDisplay carrier = new Display.BlockDisplay(
                    EntityType.BLOCK_DISPLAY, level);
            carrier.setPos(bp.getX(), bp.getY(), bp.getZ());

            // The state is written into the carrier's saved data under block_state and read back,
            // so the display shows the grabbed block; this happens before addFreshEntity, so the
            // carrier spawns already showing it.
            CompoundTag nbt = new CompoundTag();
            carrier.save(nbt);
            nbt.put("block_state", NbtUtils.writeBlockState(bs));
            carrier.load(nbt);
            level.addFreshEntity(carrier);

            carrier.getPersistentData().putString("heldby", player.getUUID().toString());
            CARRIER.put(player, carrier);
            GRABBED_BLOCK_STATE.put(player, bs);
            GRABBED_BLOCK_POS.put(player, bp);
            DRAGGED_ENTITY.remove(player);

            return "block: " + bp.toShortString();
        }

        return null;
    }

    /**
     * Takes every grab map entry out first, then clears heldby tags and discards the carrier.
     * LOCKED_TARGET is left for the caller to remove.
     */
    private static void releaseGrab(Player player, Level level) {
        Display.BlockDisplay carrier = CARRIER.remove(player);
        Entity dragged = DRAGGED_ENTITY.remove(player);
        BlockState grabbedState = GRABBED_BLOCK_STATE.remove(player);
        GRABBED_BLOCK_POS.remove(player);

        if (dragged != null && !dragged.isRemoved()) {
            dragged.getPersistentData().remove("heldby");
        }

        if (carrier != null && !carrier.isRemoved()) {
            carrier.getPersistentData().remove("heldby");
            Vec3 carrierPos = carrier.position();
            carrier.discard();

            if (grabbedState != null) {
                // The carrier position is rounded per axis to find the cell: (10.4, 64.0, 3.6)
                // gives (10, 64, 4).
                BlockPos placePos = BlockPos.containing(
                        Math.round(carrierPos.x),
                        Math.round(carrierPos.y),
                        Math.round(carrierPos.z));

                // If that cell holds a solid block, the grabbed block drops as a single item at
                // the carrier's position instead of overwriting it; air or a replaceable block is
                // overwritten.
                if (!level.getBlockState(placePos).isAir() &&
                        !level.getBlockState(placePos).canBeReplaced()) {
                    ItemEntity drop = new ItemEntity(
                            level, carrierPos.x, carrierPos.y, carrierPos.z,
                            new ItemStack(grabbedState.getBlock().asItem()));
                    level.addFreshEntity(drop);
                } else {
                    level.setBlock(placePos, grabbedState, Block.UPDATE_ALL);
                }
            }
        }
    }

    /**
     * Removes this player's heldby tag from every entity loaded in the level so pickAndGrab no
     * longer refuses them; the in-memory maps are not touched.
     */
    public static void clearHeldByForPlayer(ServerLevel level,
                                            UUID playerUUID) {
        String uuid = playerUUID.toString();

        for (Entity e : level.getAllEntities()) {
            CompoundTag data = e.getPersistentData();
            if (uuid.equals(data.getString("heldby"))) {
                data.remove("heldby");
            }
        }
    }
}
