// Stand-in for Minecraft's SpawnEggItem: creates its entity type at the clicked position.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<? extends Mob> type;
    public SpawnEggItem(EntityType<? extends Mob> type, int background, int highlight, Properties properties) { super(properties); this.type = type; }
    public EntityType<?> getType(ItemStack stack) { return type; }
    @Override public InteractionResult useOn(UseOnContext ctx) {
        BlockPos pos = ctx.getLevel().getBlockState(ctx.getClickedPos()).getCollisionShape(ctx.getLevel(), ctx.getClickedPos()).isEmpty() ? ctx.getClickedPos() : ctx.getClickedPos().relative(ctx.getClickedFace());
        // Spawns on client and server alike without finalizeSpawn, unlike Minecraft, which spawns
        // server-side through EntityType.spawn with the stack's entity data.
        Entity e = type.create(ctx.getLevel());
        if (e == null) return InteractionResult.FAIL;
        e.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        ctx.getLevel().addFreshEntity(e);
        ctx.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }
}
