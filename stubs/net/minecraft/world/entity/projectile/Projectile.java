// Stand-in for Minecraft's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { this.owner = owner; }
    public Entity getOwner() { return owner; }
    /**
     * Ignores inaccuracy, unlike Minecraft, which adds random spread to the direction.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) { setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity)); }
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        Vec3 d = Vec3.directionFromRotation(xRot, yRot); shoot(d.x, d.y, d.z, velocity, inaccuracy);
    }
    protected void onHitEntity(EntityHitResult hit) {}
    protected void onHitBlock(BlockHitResult hit) {}
}
