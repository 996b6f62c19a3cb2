// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    /**
     * Repeat registrations overwrite here; NeoForge rejects duplicates.
     */
    public void registerFluidType(IClientFluidTypeExtensions ext, FluidType... types) { for (FluidType t : types) IClientFluidTypeExtensions.REGISTERED.put(t, ext); }
}
