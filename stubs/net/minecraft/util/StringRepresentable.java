// Stand-in for Minecraft's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // An unknown name throws here, while Minecraft's codec returns an error result.
        return Codec.STRING.xmap(s -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(s)).findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown value " + s)), StringRepresentable::getSerializedName);
    }
}
