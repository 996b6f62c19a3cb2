// Stand-in for Minecraft's Level: block states, block entities, entities, biomes and ticking in memory.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
    public final boolean isClientSide;
    protected final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources();
    private ResourceKey<Biome> defaultBiome;
    private long gameTime;
    private int updateDepth;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension; this.isClientSide = isClientSide;
        this.defaultBiome = dimension == NETHER ? Biomes.NETHER_WASTES : dimension == END ? Biomes.THE_END : Biomes.PLAINS;
    }
    private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(id)); }
    public ResourceKey<Level> dimension() { return dimension; }
    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }
    public RecipeManager getRecipeManager() { return RecipeManager.get(); }
    public long getGameTime() { return gameTime; }
    public int getMinBuildHeight() { return dimension == OVERWORLD ? -64 : 0; }
    public int getMaxBuildHeight() { return dimension == OVERWORLD ? 320 : 256; }

    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) { biomes.put(pos, biome); }
    public void setDefaultBiome(ResourceKey<Biome> biome) { defaultBiome = biome; }
    public Holder<Biome> getBiome(BlockPos pos) { return registryAccess.registryOrThrow(Registries.BIOME).getHolderOrThrow((ResourceKey) biomes.getOrDefault(pos, defaultBiome)); }
    public int getBlockTint(BlockPos pos, ColorResolver resolver) { return resolver.getColor(getBiome(pos).value(), pos.getX(), pos.getZ()); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.getBlockPos(), be); }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.setRemoved(); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean moving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (moving ? 64 : 0)); }
    /**
     * The drop flag is ignored here: unlike Minecraft, no items drop and no break effect plays.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) { return !getBlockState(pos).isAir() && setBlock(pos, getFluidState(pos).createLegacyBlock(), 3); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        old.onRemove(this, pos, state, (flags & 64) != 0);
        if (!isClientSide) state.onPlace(this, pos, old, (flags & 64) != 0);
        if (state.getBlock() instanceof EntityBlock eb && getBlockEntity(pos) == null) { BlockEntity be = eb.newBlockEntity(pos, state); if (be != null) setBlockEntity(be); }
        // Only shape updates reach neighbours here; in Minecraft, flag 1 also makes each neighbour
        // run neighborChanged, which this setBlock does not call.
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            try {
                for (Direction dir : Direction.values()) {
                    BlockPos np = pos.relative(dir);
                    BlockState ns = getBlockState(np), updated = ns.updateShape(dir.getOpposite(), state, this, np, pos);
                    if (updated != ns) { if (updated.isAir()) destroyBlock(np, (flags & 32) == 0); else setBlock(np, updated, flags & ~33); }
                }
            } finally { updateDepth--; }
        }
        return true;
    }
    /**
     * Empty here, so no fluid tick is queued; Minecraft schedules one to run after the delay.
     */
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entity.setLevel(this); entities.add(entity); return true;
    }
    public Entity getEntity(int id) { for (Entity e : entities) if (e.getId() == id && !e.isRemoved()) return e; return null; }
    public List<Entity> getEntities(Entity except, AABB box) { return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList(); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)).map(type::cast).toList(); }
    public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player && !e.isRemoved()).map(e -> (Player) e).toList(); }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.isRemoved() || !(be.getBlockState().getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, be.getBlockState(), be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
        for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    /**
     * Unlike Minecraft, the block and fluid modes and the entity are ignored: cells whose state is
     * air or replaceable are passed through, and every other cell counts as a full cube.
     */
    public BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        int steps = (int) Math.ceil(to.subtract(from).length() * 32) + 1;
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            BlockPos bp = BlockPos.containing(from.lerp(to, (double) i / steps));
            if (bp.equals(last)) continue;
            last = bp;
            BlockState s = getBlockState(bp);
            if (s.isAir() || s.canBeReplaced()) continue;
            AABB box = new AABB(bp);
            Optional<Vec3> hit = box.clip(from, to);
            if (hit.isPresent()) return new BlockHitResult(hit.get(), face(box, hit.get()), bp, false);
        }
        // Minecraft gives a miss the direction nearest to from minus to; this stub always uses UP.
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
    }
    private static Direction face(AABB b, Vec3 p) {
        double[][] c = {{Math.abs(p.x - b.minX), 4}, {Math.abs(p.x - b.maxX), 5}, {Math.abs(p.y - b.minY), 0}, {Math.abs(p.y - b.maxY), 1}, {Math.abs(p.z - b.minZ), 2}, {Math.abs(p.z - b.maxZ), 3}};
        return Direction.values()[(int) Arrays.stream(c).min(Comparator.comparingDouble(a -> a[0])).orElseThrow()[1]];
    }
}
