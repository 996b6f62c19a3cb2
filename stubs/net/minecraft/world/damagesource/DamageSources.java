// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Damage types are plain strings here, not Minecraft's registered damage types.
     */
    public DamageSource magic() { return new DamageSource("magic", null, null); }
    public DamageSource generic() { return new DamageSource("generic", null, null); }
    public DamageSource playerAttack(Player p) { return new DamageSource("player", p, p); }
    public DamageSource mobAttack(LivingEntity m) { return new DamageSource("mob", m, m); }
    public DamageSource trident(Entity trident, Entity owner) { return new DamageSource("trident", owner, trident); }
    public DamageSource arrow(Entity arrow, Entity owner) { return new DamageSource("arrow", owner, arrow); }
}
