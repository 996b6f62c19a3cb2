// Stand-in for NeoForge's PlayerEvent and the nested events tnaf listens to.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    protected PlayerEvent(Player player) { super(player); }
    @Override public Player getEntity() { return (Player) super.getEntity(); }

    public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
        private final BlockState state; private final float originalSpeed; private final BlockPos pos; private float newSpeed;
        public BreakSpeed(Player player, BlockState state, float original, BlockPos pos) { super(player); this.state = state; this.originalSpeed = original; this.newSpeed = original; this.pos = pos; }
        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public void setNewSpeed(float s) { newSpeed = s; }
        /**
         * May return null here; NeoForge returns an Optional, and also offers getOriginalSpeed,
         * which this stub lacks.
         */
        public BlockPos getPosition() { return pos; }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }
}
