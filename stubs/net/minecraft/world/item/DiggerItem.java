// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> mineable;
    public DiggerItem(Tier tier, TagKey<Block> mineable, Properties properties) { super(tier, properties); this.mineable = mineable; }
    public static ItemAttributeModifiers createAttributes(Tier tier, float damage, float speed) { return SwordItem.createAttributes(tier, damage, speed); }
}
