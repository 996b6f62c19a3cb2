/*
 * Lets axe stripping swap this pillar for a block taken from a supplier. The supplier is read only
 * when stripping happens, so the target block can be registered after this one. Other tool actions
 * fall through to the default behaviour.
 */
package net.pelrivio.thingsnobodyaskedfor.block.custom;

import java.util.function.Supplier;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

/**
 * A log that an axe strips into the supplied block, keeping its axis.
 */
public class StrippableRotatedPillarBlock extends RotatedPillarBlock {
    private final Supplier<? extends Block> stripped;

    public StrippableRotatedPillarBlock(Supplier<? extends Block> stripped, Properties properties) {
        super(properties);
        this.stripped = stripped;
    }

    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        if (ItemAbilities.AXE_STRIP.equals(itemAbility)) {
            // The stripped block must have the AXIS property, or setValue throws. For example, a
            // log lying along X becomes a stripped block along X. The simulate flag is ignored, so
            // previews get the same state.
            return stripped.get().defaultBlockState().setValue(AXIS, state.getValue(AXIS));
        }
        return super.getToolModifiedState(state, context, itemAbility, simulate);
    }
}
