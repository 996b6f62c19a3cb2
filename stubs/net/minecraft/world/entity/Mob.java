// Stand-in for Minecraft's Mob: goal selectors filled by registerGoals; no AI runs.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    /**
     * Calls registerGoals on every side; Minecraft's Mob registers goals only when the level is
     * not client-side.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }
    protected void registerGoals() {}
    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
}
