/*
 * Sets the shared physical and sound properties of the molten obsidian fluid. It is dense, very
 * viscous and hot, and uses lava bucket sounds. Entities cannot swim, drown or boat in it, and it
 * puts out no fire.
 */
package net.pelrivio.thingsnobodyaskedfor.fluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.FluidType;

public class MoltenObsidianFluidType extends FluidType {
    /**
     * The three texture locations use the same path, so they name one texture.
     */
    public static final ResourceLocation STILL =
            ResourceLocation.fromNamespaceAndPath("tnaf", "misc/undermoltenobsidian");
    public static final ResourceLocation FLOWING =
            ResourceLocation.fromNamespaceAndPath("tnaf", "misc/undermoltenobsidian");
    public static final ResourceLocation OVERLAY =
            ResourceLocation.fromNamespaceAndPath("tnaf", "misc/undermoltenobsidian");

    public MoltenObsidianFluidType() {
        // Density 3000 and viscosity 6000 are three and six times the FluidType defaults of 1000.
        super(FluidType.Properties.create()
                .density(3000)
                .viscosity(6000)
                .temperature(1200) // HOT
                .canExtinguish(false)
                .canDrown(false)
                .canSwim(false)
                .supportsBoating(false)
                .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL_LAVA)
                .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY_LAVA));
    }
}
