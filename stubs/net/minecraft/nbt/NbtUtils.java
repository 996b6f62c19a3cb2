// Stand-in for Minecraft's NbtUtils: block states written as their block id and property values.
package net.minecraft.nbt;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class NbtUtils {
    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag(), props = new CompoundTag();
        tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        for (Property<?> p : state.getProperties()) props.putString(p.getName(), state.getValueName(p));
        if (!props.isEmpty()) tag.put("Properties", props);
        return tag;
    }
    /**
     * Takes no block lookup, unlike Minecraft's readBlockState, which takes a HolderGetter of
     * blocks.
     */
    public static BlockState readBlockState(CompoundTag tag) {
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(tag.getString("Name")));
        BlockState state = block.defaultBlockState();
        CompoundTag props = tag.getCompound("Properties");
        for (String k : props.getAllKeys()) state = state.setValueByName(k, props.getString(k));
        return state;
    }
}
