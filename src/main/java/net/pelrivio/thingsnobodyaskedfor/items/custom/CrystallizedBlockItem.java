/*
 * Places its block like any BlockItem; this subclass adds no behaviour of its own.
 */
package net.pelrivio.thingsnobodyaskedfor.items.custom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class CrystallizedBlockItem extends BlockItem {
    public CrystallizedBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
