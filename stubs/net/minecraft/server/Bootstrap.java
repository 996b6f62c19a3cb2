// Stand-in for Minecraft's Bootstrap: fills the built-in registries with the vanilla content the stand-in has.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Bootstrap {
    private static boolean done;
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        // Only loads these classes so their fields register; no registry is frozen, unlike in
        // Minecraft.
        Object[] touched = { DataComponents.DAMAGE, Fluids.WATER, Blocks.AIR, Items.AIR, EntityType.PLAYER, MobEffects.LUCK, Attributes.MAX_HEALTH, NeoForgeRegistries.FLUID_TYPES };
    }
}
