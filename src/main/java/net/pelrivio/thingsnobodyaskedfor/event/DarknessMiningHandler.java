package net.pelrivio.thingsnobodyaskedfor.event;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;

@EventBusSubscriber(modid = "tnaf")
public class DarknessMiningHandler {

    /**
     * Sets mining speed to 0 for all tools except the Ancient Pickaxe when
     * mining Darkness blocks. This is what makes the block "unbreakable" by
     * normal means — progress cannot accumulate at all.
     */
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        // Leaves every other block unaffected.
        if (!event.getState().is(ModBlocks.DARKNESS.get())) return;

        Player player = event.getEntity();
        // Creative players skip both checks.
        if (player.isCreative()) return;

        // Only the main hand counts; an Ancient Pickaxe in the offhand does not allow mining.
        if (!player.getMainHandItem().is(ModItems.ANCIENT_PICKAXE.get())) {
            event.setNewSpeed(0f);
        }
    }

    /**
     * Cancels the block break event outright as a second layer of protection.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!event.getState().is(ModBlocks.DARKNESS.get())) return;

        Player player = event.getPlayer();
        if (player.isCreative()) return;

        // Uses the same rule as onBreakSpeed, so the two checks always agree.
        if (!player.getMainHandItem().is(ModItems.ANCIENT_PICKAXE.get())) {
            event.setCanceled(true);
        }
    }
}
