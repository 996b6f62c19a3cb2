// Stand-in for Minecraft's LootItemConditionalFunction: runs only when every condition holds.
package net.minecraft.world.level.storage.loot.functions;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> predicates;
    protected LootItemConditionalFunction(List<LootItemCondition> predicates) { this.predicates = predicates; }
    public abstract LootItemFunctionType<? extends LootItemConditionalFunction> getType();
    protected abstract ItemStack run(ItemStack stack, LootContext context);
    public final ItemStack apply(ItemStack stack, LootContext context) { return predicates.stream().allMatch(p -> p.test(context)) ? run(stack, context) : stack; }
    protected static Builder<?> simpleBuilder(Function<List<LootItemCondition>, LootItemFunction> ctor) { return new Builder<>(ctor); }
    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final Function<List<LootItemCondition>, LootItemFunction> ctor; private final List<LootItemCondition> conditions = new ArrayList<>();
        Builder(Function<List<LootItemCondition>, LootItemFunction> ctor) { this.ctor = ctor; }
        @SuppressWarnings("unchecked") public T when(LootItemCondition.Builder c) { conditions.add(c.build()); return (T) this; }
        public LootItemFunction build() { return ctor.apply(List.copyOf(conditions)); }
    }
}
