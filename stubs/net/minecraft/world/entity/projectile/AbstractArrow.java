// Stand-in for Minecraft's AbstractArrow: flies by its velocity with gravity, hits the first entity its path crosses, stops in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0; private ItemStack pickupItemStack; private ItemStack firedFromWeapon; protected boolean inGround;
    public Pickup pickup = Pickup.DISALLOWED;
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); pickupItemStack = getDefaultPickupItem(); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickup, ItemStack weapon) {
        this(type, level); pickupItemStack = pickup.copy(); firedFromWeapon = weapon; setOwner(owner);
        setPos(owner.getX(), owner.getEyePosition().y - 0.1, owner.getZ());
    }
    protected abstract ItemStack getDefaultPickupItem();
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack; }
    public void setBaseDamage(double d) { baseDamage = d; }
    public double getBaseDamage() { return baseDamage; }
    @Override public void tick() {
        super.tick();
        if (inGround) return;
        Vec3 from = position(), to = from.add(getDeltaMovement());
        BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.getType() != HitResult.Type.MISS) to = block.getLocation();
        EntityHitResult hit = findHitEntity(from, to);
        if (hit != null) { onHitEntity(hit); return; }
        // Stays grounded for good here; Minecraft despawns a grounded arrow after a while and lets
        // players pick it up.
        if (block.getType() != HitResult.Type.MISS) { setPos(to); inGround = true; setDeltaMovement(Vec3.ZERO); onHitBlock(block); return; }
        setPos(to);
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.05, 0));
    }
    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        Entity hit = null; double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0))) {
            if (e == getOwner() || !(e instanceof LivingEntity)) continue;
            var p = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (p.isPresent() && from.distanceToSqr(p.get()) < best) { best = from.distanceToSqr(p.get()); hit = e; }
        }
        return hit == null ? null : new EntityHitResult(hit);
    }
    @Override protected void onHitEntity(EntityHitResult hit) {
        float damage = (float) Math.ceil(Math.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        // On a refused hit the arrow stays where it is; Minecraft bounces it back at a tenth of
        // its speed, and first adds critical damage and handles piercing.
        if (hit.getEntity().hurt(level().damageSources().arrow(this, getOwner()), damage)) discard();
    }
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
