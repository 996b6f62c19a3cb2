// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

/**
 * Exposes neither stored field.
 */
public class ModContainer {
    private final String modId; private final IEventBus eventBus;
    public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
}
