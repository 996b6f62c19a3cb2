// Stand-in for Minecraft's Tool component.
package net.minecraft.world.item.component;

import java.util.List;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock) {
    public record Rule(float speed) {}
}
