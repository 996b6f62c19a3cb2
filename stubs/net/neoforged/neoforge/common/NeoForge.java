// Stand-in for NeoForge's NeoForge: the game event bus, which like the real one refuses mod-bus events.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type + " is an IModBusEvent and must be registered on the mod bus");
    }).build();
}
