// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) {}
    private final List<WrappedGoal> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
}
