// Stand-in for Minecraft's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
    private final int[] data;
    public SimpleContainerData(int size) { data = new int[size]; }
    public int get(int i) { return data[i]; }
    public void set(int i, int v) { data[i] = v; }
    public int getCount() { return data.length; }
}
