// Stand-in for Minecraft's HoeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class HoeItem extends DiggerItem {
    /**
     * No tilling on use, unlike Minecraft's HoeItem.
     */
    public HoeItem(Tier tier, Properties properties) { super(tier, BlockTags.MINEABLE_WITH_HOE, properties); }
}
