package net.pelrivio.thingsnobodyaskedfor.entity.custom;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.pelrivio.thingsnobodyaskedfor.enchantment.ExterminationEffect;
import net.pelrivio.thingsnobodyaskedfor.enchantment.ModEnchantmentEffects;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

/**
 * The thrown custom trident. A hit deals the base damage; a trident whose item carries
 * Extermination also calls down the barrage on the target.
 */
public class CustomThrownTrident extends AbstractArrow {
    /**
     * Barrage tridents set this so each one lands even while the target is still immune from the
     * previous hit.
     */
    public boolean bypassIframes;

    /** Set by the first entity hit: like a trident, it deals its damage once. */
    private boolean dealtDamage;

    public CustomThrownTrident(EntityType<? extends CustomThrownTrident> type, Level level) {
        super(type, level);
    }

    public CustomThrownTrident(Level level, LivingEntity owner, ItemStack stack) {
        super(ModEntities.CUSTOM_THROWN_TRIDENT.get(), owner, level, stack, null);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.CUSTOM_TRIDENT.get());
    }

    @Override
    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        return dealtDamage ? null : super.findHitEntity(from, to);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        dealtDamage = true;
        Entity target = result.getEntity();
        Entity owner = getOwner();
        if (bypassIframes) {
            target.invulnerableTime = 0;
        }
        target.hurt(damageSources().trident(this, owner == null ? this : owner), (float) getBaseDamage());

        if (level() instanceof ServerLevel serverLevel) {
            int enchLevel = serverLevel.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                    .getHolder(ModEnchantmentEffects.EXTERMINATION_KEY)
                    .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, getPickupItemStackOrigin()))
                    .orElse(0);
            if (enchLevel > 0) {
                ExterminationEffect.triggerBarrage(serverLevel, enchLevel, target);
            }
        }
        // Bounces off the target, as a trident does.
        setDeltaMovement(getDeltaMovement().multiply(-0.01, -0.1, -0.01));
    }
}
