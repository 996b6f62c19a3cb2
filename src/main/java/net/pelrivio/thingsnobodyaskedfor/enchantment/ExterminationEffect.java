/*
 * Defines an enchantment entity effect that rains a square grid of custom tridents onto a target
 * from five blocks above it. The codec-driven apply hook does nothing. Callers use the static
 * triggerBarrage instead, which builds an instance with the default damage and runs runBarrage.
 * runBarrage sizes the grid from the enchantment level through getAreaSize and calls spawnTrident
 * once per cell. Each trident is aimed at the target's current position, with an upward lift that
 * grows with distance.
 */
package net.pelrivio.thingsnobodyaskedfor.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.CustomThrownTrident;

public record ExterminationEffect(double baseDamage) implements EnchantmentEntityEffect {

    /**
     * Only triggerBarrage uses this value; instances decoded through CODEC carry their own
     * base_damage instead.
     */
    private static final double DEFAULT_BASE_DAMAGE = 12.0;

    public static final MapCodec<ExterminationEffect> CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Codec.DOUBLE.fieldOf("base_damage").forGetter(ExterminationEffect::baseDamage)
            ).apply(inst, ExterminationEffect::new)
    );

    /**
     * Static entry point for external callers.
     * Creates a temporary instance with the default base damage and runs the barrage.
     */
    public static void triggerBarrage(ServerLevel level, int enchLevel, Entity target) {
        new ExterminationEffect(DEFAULT_BASE_DAMAGE).runBarrage(level, enchLevel, target);
    }

    /**
     * Intentionally does nothing; the barrage is started through {@link #triggerBarrage}.
     */
    @Override
    public void apply(ServerLevel level, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 origin) {
    }

    /**
     * Spawns the trident barrage above the target.
     * Area scales with enchantment level; grid is always center-aligned.
     */
    private void runBarrage(ServerLevel level, int enchLevel, Entity target) {
        int areaSize = getAreaSize(enchLevel);
        BlockPos entityPos = target.blockPosition();
        // Every size getAreaSize returns is odd, so looping from -half to half covers exactly
        // areaSize cells per side. For example, level 2 gives size 3 and half 1, which makes 3x3 =
        // 9 tridents centred on the target's block.
        int half = areaSize / 2;

        for (int x = -half; x <= half; x++) {
            for (int z = -half; z <= half; z++) {
                spawnTrident(level, entityPos.offset(x, 5, z), target);
            }
        }
    }

    private static int getAreaSize(int level) {
        // Level 4 gives 5+1*2 = 7 and level 5 gives 9. Level 3, and any level of 0 or below, falls
        // to the default of 5.
        return level >= 4 ? 5 + (level - 3) * 2 : switch (level) {
            case 1 -> 1;
            case 2 -> 3;
            default -> 5;
        };
    }

    private void spawnTrident(ServerLevel level, BlockPos spawnPos, Entity target) {
        CustomThrownTrident trident = ModEntities.CUSTOM_THROWN_TRIDENT.get().create(level);
        // If the entity type cannot create an instance, that grid cell is simply skipped.
        if (trident == null) return;

        // The trident is centred horizontally in the block, while Y stays at the block's bottom
        // face.
        trident.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
        trident.setOwner(null);
        trident.setBaseDamage(baseDamage);
        trident.bypassIframes = true;

        Vec3 from = trident.position();
        Vec3 to = target.position();
        // Lift the aim upward in proportion to the square root of the distance
        double dist = from.distanceTo(to);
        // At a distance of 10, sqrt(40*10) = 20, so 0.5 is added to the unit direction's y before
        // it is renormalized.
        double adjustedY = 0.025 * Math.sqrt(40.0 * dist);
        Vec3 direction = to.subtract(from).normalize().add(0.0, adjustedY, 0.0).normalize();

        // An inaccuracy of 0 means the trident gets no random spread. Velocity is set here, before
        // the entity is added to the level.
        trident.shoot(direction.x, direction.y, direction.z, 1.6F, 0.0F);
        level.addFreshEntity(trident);
    }

    @Override
    public MapCodec<ExterminationEffect> codec() { return CODEC; }
}
