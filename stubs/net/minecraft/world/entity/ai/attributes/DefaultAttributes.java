// Stand-in for Minecraft's DefaultAttributes: vanilla suppliers plus those EntityAttributeCreationEvent adds; a living type without one cannot be created.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(EntityType.PLAYER, Player.createAttributes().build(), EntityType.ZOMBIE, Zombie.createAttributes().build()));
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for " + type);
        return s;
    }
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier s) { SUPPLIERS.put(type, s); }
}
