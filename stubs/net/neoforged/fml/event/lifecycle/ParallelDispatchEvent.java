// Stand-in for FML's ParallelDispatchEvent; queued work runs when the loader finishes the phase.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable r) { work.add(r); return new CompletableFuture<>(); }
    public void runQueued() { work.forEach(Runnable::run); work.clear(); }
}
