/*
 * A hostile melee mob that is weaker and quicker than the Lost God. Its builder supplies the stats
 * that are attached at startup. Its goals pick the nearest visible player and charge them.
 */
package net.pelrivio.thingsnobodyaskedfor.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The Tmep: a hostile mob that hunts players and fights in melee.
 */
public class TmepEntity extends Monster {
    public TmepEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Monster defaults with five overrides: 200 health is 100 hearts, and each melee hit deals
        // 12 damage before the target's armor.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 40.0)
                .add(Attributes.ARMOR, 10.0);
    }

    @Override
    protected void registerGoals() {
        // Runs at 1.2 times its 0.3 base speed, which is 0.36, and keeps chasing after losing
        // sight of its target.
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        // Only targets players in its line of sight.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
