// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors colors;
        public Block(BlockColors colors) { this.colors = colors; }
        public BlockColors getBlockColors() { return colors; }
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) { colors.register(color, blocks); }
    }
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors colors; private final BlockColors blockColors;
        public Item(ItemColors colors, BlockColors blockColors) { this.colors = colors; this.blockColors = blockColors; }
        public ItemColors getItemColors() { return colors; }
        public BlockColors getBlockColors() { return blockColors; }
        public void register(ItemColor color, ItemLike... items) { colors.register(color, items); }
    }
    public static class ColorResolvers extends RegisterColorHandlersEvent {
        public void register(ColorResolver resolver) { ClientLevel.COLOR_RESOLVERS.add(resolver); }
    }
}
