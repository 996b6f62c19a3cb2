package net.pelrivio.thingsnobodyaskedfor.force;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;

/**
 * Speed lightsaber ability.
 *
 * Otorga velocidad al jugador y luego empuja al objetivo lejos.
 */
public class ForceSpeedAbility implements ForceAbility {

    public static final ResourceLocation ID =
        ResourceLocation.fromNamespaceAndPath("tnaf", "force_speed");

    @Override
    public ResourceLocation id() {
        return ID;
    }

    @Override
    public String displayName() {
        return "Force Speed";
    }

    /**
     * The steps run in order: the speed buff, then the push, then the grab release and cooldown.
     * The cooldown starts only after both effects have been applied.
     */
    @Override
    public void execute(Player player, ItemStack saberStack, Entity target, Level level) {
        // Anything that is not a LivingEntity ends the ability here. The player gets no speed, the
        // target is not pushed, and the grab is not released, so no cooldown starts.
        if (!(target instanceof LivingEntity)) {
            return; // Force Speed requiere un target vivo
        }

        // Efecto de velocidad para el jugador
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, ForceConstants.SPEED_DURATION,
                ForceConstants.SPEED_LEVEL));

        // Empujar al objetivo lejos
        PhaseBlade.applyForcePush(player, target);

        // Soltar agarre e iniciar cooldown
        PhaseBlade.releaseGrabAndCooldown(player, level);
    }
}
