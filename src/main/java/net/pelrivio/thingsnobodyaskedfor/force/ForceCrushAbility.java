/*
 * Crush deals magic damage and wears down every damageable armor piece on a living target. It does
 * this once on cast and again on each periodic tick of a PhaseBlade timer started under its id. It
 * keeps the default expiry hook, so nothing happens when the timer ends.
 */
package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

public class ForceCrushAbility implements ForceAbility {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("tnaf", "force_crush");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Crush";
    }

    @Override
    public void execute(Player player, ItemStack stack, Entity target, Level level) {
        if (!(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(level.damageSources().magic(), ForceConstants.CRUSH_INITIAL_DAMAGE);
        damageArmor(living);
        PhaseBlade.startForceAbilityTimer(player, ID, ForceConstants.ABILITY_DURATION_TICKS);
    }

    @Override
    public void onTick(Player player, Entity target, int remainingTicks) {
        // The int count is promoted to float for the remainder, so 40 % 20.0 gives 0.0 and passes.
        // Unlike choke, a count of zero is not rejected, so 0 would also hit.
        if (remainingTicks % ForceConstants.CHOKE_TICK_INTERVAL != 0 || !(target instanceof LivingEntity living)) {
            return;
        }
        living.hurt(player.level().damageSources().magic(), ForceConstants.CRUSH_TICK_DAMAGE);
        damageArmor(living);
    }

    /**
     * Every non-empty, damageable armor stack loses 5 durability per call, which may break it. The
     * loss is charged to the wearer in the slot the item belongs to.
     */
    private void damageArmor(LivingEntity living) {
        for (ItemStack armor : living.getArmorSlots()) {
            if (!armor.isEmpty() && armor.isDamageableItem()) {
                armor.hurtAndBreak((int) ForceConstants.CRUSH_ARMOR_DAMAGE, living,
                        living.getEquipmentSlotForItem(armor));
            }
        }
    }
}
