/*
 * When a player kills any living entity, adds one soul to the SOUL component of a Crystal Vessel
 * in that player's offhand, stopping at 15.
 */
package net.pelrivio.thingsnobodyaskedfor.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

@EventBusSubscriber(modid = "tnaf")
public class IncreaseSouls {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // The source's entity is the credited attacker, so for projectiles it is the shooter
        // rather than the projectile.
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack offhandItem = player.getOffhandItem();

            // Only a Crystal Vessel in the offhand collects souls, up to 15
            if (offhandItem.is(ModItems.CRYSTAL_VESSEL.get())) {
                Integer currentSouls = offhandItem.get(ModDataComponents.SOUL.get());

                // A vessel without the component is never given one here. A vessel at 14 goes to
                // 15, and after that it stays at 15.
                if (currentSouls != null && currentSouls < 15) {
                    offhandItem.set(ModDataComponents.SOUL.get(), currentSouls + 1);
                }
            }
        }
    }
}
