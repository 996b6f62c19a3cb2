// Stand-in for NeoForge's InputEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
    public abstract static class MouseButton extends InputEvent {
        private final int button, action, modifiers;
        protected MouseButton(int button, int action, int modifiers) { this.button = button; this.action = action; this.modifiers = modifiers; }
        public int getButton() { return button; }
        public int getAction() { return action; }
        public int getModifiers() { return modifiers; }
        public static class Pre extends MouseButton implements ICancellableEvent { public Pre(int button, int action, int modifiers) { super(button, action, modifiers); } }
        public static class Post extends MouseButton { public Post(int button, int action, int modifiers) { super(button, action, modifiers); } }
    }
}
