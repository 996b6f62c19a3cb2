// Stand-in for Minecraft's Items: the vanilla items tnaf and the host use.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
    /**
     * A plain Item here, unlike Minecraft's BucketItem, so using an empty bucket does nothing.
     */
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.DIAMOND, 1.0F, -2.8F))));
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(Tiers.DIAMOND, new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.DIAMOND, 5.0F, -3.0F))));
    public static final Item RED_WOOL = wool("red"), ORANGE_WOOL = wool("orange"), BLUE_WOOL = wool("blue"), BLACK_WOOL = wool("black"), LIGHT_BLUE_WOOL = wool("light_blue"),
            LIME_WOOL = wool("lime"), YELLOW_WOOL = wool("yellow"), PURPLE_WOOL = wool("purple"), WHITE_WOOL = wool("white");
    /**
     * Wool is a plain Item here, unlike Minecraft, where each wool is a BlockItem that places its
     * block.
     */
    private static Item wool(String colour) { return register(colour + "_wool", new Item(new Item.Properties())); }
    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item); }
}
