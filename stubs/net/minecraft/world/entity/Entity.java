// Stand-in for Minecraft's Entity: position, motion, rotation, box, persistent data and saving.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type; private Level level; private final int id = ++nextId; private final UUID uuid = UUID.randomUUID();
    private double x, y, z; private Vec3 deltaMovement = Vec3.ZERO; private float yRot, xRot;
    private boolean removed, invisible, shiftKeyDown; private CompoundTag persistentData; private int ticksFrozen;
    public int invulnerableTime; public boolean hurtMarked; public int tickCount;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public net.minecraft.world.damagesource.DamageSources damageSources() { return level.damageSources(); }
    public MinecraftServer getServer() { return level instanceof ServerLevel s ? s.getServer() : null; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    /**
     * Returns the type's short name as literal text; Minecraft returns the custom name if one is
     * set, else the type's translatable description.
     */
    public Component getName() { return Component.literal(type.toShortString()); }
    public Vec3 position() { return new Vec3(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPos(Vec3 v) { setPos(v.x, v.y, v.z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public float getYHeadRot() { return yRot; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public float getEyeHeight() { return getBbHeight() * 0.85F; }
    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2; return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w); }
    public float getPickRadius() { return 0.0F; }
    public double distanceToSqr(double px, double py, double pz) { return position().distanceToSqr(px, py, pz); }
    public double distanceToSqr(Entity e) { return position().distanceToSqr(e.position()); }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the removed flag; in Minecraft, discard also takes the entity out of its level.
     */
    public void discard() { removed = true; }
    public boolean isAlive() { return !removed; }
    public void setInvisible(boolean v) { invisible = v; }
    public void setShiftKeyDown(boolean v) { shiftKeyDown = v; }
    public boolean isCrouching() { return shiftKeyDown; }
    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int t) { ticksFrozen = t; }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void tick() { tickCount++; if (invulnerableTime > 0) invulnerableTime--; }
    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        // Writes position as separate X, Y and Z doubles; Minecraft writes a Pos list and also
        // saves motion, rotation, UUID and more, so these tags don't match real entity saves.
        tag.putDouble("X", x); tag.putDouble("Y", y); tag.putDouble("Z", z);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag); return tag;
    }
    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
        readAdditionalSaveData(tag);
    }
    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
}
