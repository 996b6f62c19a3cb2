// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BUCKET_FILL_LAVA = of("item.bucket.fill_lava"), BUCKET_EMPTY_LAVA = of("item.bucket.empty_lava");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = Holder.direct(of("item.armor.equip_diamond"));
    /**
     * These sounds are not registered, unlike Minecraft's sound events.
     */
    private static SoundEvent of(String id) { return new SoundEvent(ResourceLocation.withDefaultNamespace(id)); }
}
