/*
 * Keeps a player's effects in step with the DarkDiamondArmor pieces they wear, on the server only.
 * Two handlers, one for armor slot changes and one for joining a level, both call
 * updateArmorEffects. That method builds a map of effect to amplifier from each worn piece plus
 * the full-set bonus. It then walks the fixed effect list, adding infinite hidden effects and
 * removing infinite ones that are no longer granted.
 */
package net.pelrivio.thingsnobodyaskedfor.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondArmor;

@EventBusSubscriber(modid = "tnaf")
public class ArmorEffectsHandler {

    // List of all possible effects the mod can give
    private static final List<Holder<MobEffect>> ALL_POSSIBLE_EFFECTS = List.of(
            MobEffects.NIGHT_VISION,
            MobEffects.SATURATION,
            MobEffects.DIG_SPEED,
            MobEffects.DOLPHINS_GRACE,
            MobEffects.CONDUIT_POWER,
            MobEffects.DAMAGE_RESISTANCE,
            MobEffects.FIRE_RESISTANCE,
            MobEffects.GLOWING,
            MobEffects.LUCK
    );

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Non-player entities are ignored.
        if (!(event.getEntity() instanceof Player player)) return;
        // Client-side events and non-armor slots such as the hands are ignored.
        if (!player.level().isClientSide() && event.getSlot().isArmor()) {
            updateArmorEffects(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            updateArmorEffects(player);
        }
    }

    public static void updateArmorEffects(Player player) {
        Map<Holder<MobEffect>, Integer> requiredEffects = new HashMap<>();
        // The flag starts true, and any slot not holding the armor clears it.
        boolean isWearingFullSet = true;
        EquipmentSlot[] armorSlots = { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD };

        // 1. Check each armor piece
        for (EquipmentSlot slot : armorSlots) {
            ItemStack stack = player.getItemBySlot(slot);

            // The effect is chosen by slot, not by which piece is worn, so any DarkDiamondArmor
            // item in a slot grants that slot's effects.
            if (stack.getItem() instanceof DarkDiamondArmor) {
                switch (slot) {
                    case HEAD -> {
                        requiredEffects.put(MobEffects.NIGHT_VISION, 1); // amplifier = 1 → Night Vision II
                        requiredEffects.put(MobEffects.SATURATION, 1);   // Saturation II
                    }
                    case CHEST -> requiredEffects.put(MobEffects.DIG_SPEED, 0); // Haste I
                    case LEGS -> requiredEffects.put(MobEffects.DOLPHINS_GRACE, 0);
                    case FEET -> requiredEffects.put(MobEffects.CONDUIT_POWER, 0);
                }
            } else {
                isWearingFullSet = false;
            }
        }

        // 2. Add Full Set Bonuses
        if (isWearingFullSet) {
            requiredEffects.put(MobEffects.DAMAGE_RESISTANCE, 2); // Resistance III
            requiredEffects.put(MobEffects.FIRE_RESISTANCE, 0);
            requiredEffects.put(MobEffects.GLOWING, 0);
            requiredEffects.put(MobEffects.LUCK, 0);
        }

        // 3. Apply or Refresh (duration -1, no particles, no icon); remove infinite effects no longer granted
        for (Holder<MobEffect> effect : ALL_POSSIBLE_EFFECTS) {
            if (requiredEffects.containsKey(effect)) {
                int amp = requiredEffects.get(effect);
                MobEffectInstance current = player.getEffect(effect);

                // The effect is reapplied when it is missing, weaker, or at the same amplifier
                // with a finite duration, which makes it infinite. A stronger existing effect,
                // such as amplifier 1 where 0 is required, is left untouched.
                if (current == null || current.getAmplifier() < amp || (current.getAmplifier() == amp && current.getDuration() != -1)) {
                    player.addEffect(new MobEffectInstance(effect, -1, amp, false, false, false));
                }
            } else {
                MobEffectInstance current = player.getEffect(effect);
                // Only infinite effects are removed, so a timed effect from another source
                // outlasts taking the armor off.
                if (current != null && current.getDuration() == -1) {
                    player.removeEffect(effect);
                }
            }
        }
    }
}
