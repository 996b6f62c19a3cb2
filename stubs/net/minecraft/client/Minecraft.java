// Stand-in for Minecraft's Minecraft: the client instance with its player, level, renderers and colour handlers.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    public static Minecraft getInstance() { return INSTANCE; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public BlockColors getBlockColors() { return blockColors; }
    public ItemColors getItemColors() { return itemColors; }
    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
}
