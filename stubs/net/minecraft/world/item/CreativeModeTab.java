// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title; private final Supplier<ItemStack> icon; private final DisplayItemsGenerator generator; private final List<ItemStack> displayItems = new ArrayList<>();
    CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) { this.title = title; this.icon = icon; this.generator = generator; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    /**
     * Duplicates are kept and no search-tab list is filled, unlike Minecraft, which fills both
     * lists and throws on a stack added twice.
     */
    public void buildContents(ItemDisplayParameters params) { displayItems.clear(); generator.accept(params, displayItems::add); }
    public List<ItemStack> getDisplayItems() { return displayItems; }
    public record ItemDisplayParameters(boolean hasPermissions) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    public static class Builder {
        private Component title = Component.empty(); private Supplier<ItemStack> icon = () -> ItemStack.EMPTY; private DisplayItemsGenerator generator = (p, o) -> {};
        public Builder title(Component c) { title = c; return this; }
        public Builder icon(Supplier<ItemStack> s) { icon = s; return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
    }
}
