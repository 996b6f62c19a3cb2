// Stand-in for Minecraft's LootContext: the level and the parameters a loot roll has.
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final ServerLevel level; private final Map<LootContextParam<?>, Object> params;
    public LootContext(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = Map.copyOf(params); }
    public ServerLevel getLevel() { return level; }
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> p) { return (T) params.get(p); }
}
