// Stand-in for Minecraft's ModelState.
package net.minecraft.client.resources.model;

public interface ModelState {
}
