/*
 * Runs a four-slot fusion machine on the server. A molten obsidian bucket in the fuel slot starts
 * a fixed-length burn. While the burn lasts and the two input slots match a fusion recipe,
 * progress rises once per tick until a result is crafted. serverTick drives the cycle through
 * consumeFuelIfNeeded, findRecipe and craft, all of which work on the shared inventory list and on
 * the litTime, litDuration and fusionProgress counters. Those counters reach the menu through
 * dataAccess and are written to and read back from NBT, and the same saved data is sent to clients
 * as the block-entity update.
 */
package net.pelrivio.thingsnobodyaskedfor.blockentity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.recipe.FusionRecipe;
import net.pelrivio.thingsnobodyaskedfor.recipe.FusionRecipeInput;
import net.pelrivio.thingsnobodyaskedfor.recipe.ModRecipeTypes;
import net.pelrivio.thingsnobodyaskedfor.screen.FusionChamberMenu;

import org.jetbrains.annotations.Nullable;

public class FusionChamberBlockEntity extends BaseContainerBlockEntity {
    /**
     * Indexed by the four slot constants below, and its size is what getContainerSize reports.
     */
    protected NonNullList<ItemStack> inventory = NonNullList.withSize(4, ItemStack.EMPTY);

    public static final int INGREDIENT_SLOT = 0;
    public static final int ADDITIONAL_SLOT = 1;
    public static final int FUEL_SLOT = 2;
    public static final int RESULT_SLOT = 3;

    // burn (fuel) state
    private int litTime;                               // remaining ticks this burn has left
    private int litDuration;                           // total ticks this burn lasted (static per bucket)

    // fusion progress
    private int fusionProgress;                        // 0..MAX_FUSION_PROGRESS
    private static final int MAX_FUSION_PROGRESS = 400; // 20s at 20 TPS

    /**
     * Index 0 is the remaining burn ticks, 1 the burn length, 2 the progress and 3 the fixed
     * maximum, so a screen can draw both bars as ratios. set ignores index 3 and any unknown index
     * because the maximum is a constant. get returns 0 for any index outside 0..3.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> litTime;
                case 1 -> litDuration;
                case 2 -> fusionProgress;
                case 3 -> MAX_FUSION_PROGRESS;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> litTime = value;
                case 1 -> litDuration = value;
                case 2 -> fusionProgress = value;
            }
        }

        @Override public int getCount() { return 4; }
    };

    public FusionChamberBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FUSION_CHAMBER_BE.get(), pos, state);
    }

    // BaseContainerBlockEntity required overrides
    @Override
    protected NonNullList<ItemStack> getItems() { return inventory; }

    /**
     * Swaps in the given list itself, so that list becomes the live inventory that every other
     * method here reads.
     */
    @Override
    protected void setItems(NonNullList<ItemStack> items) { inventory = items; }

    @Override
    public int getContainerSize() { return inventory.size(); }

    @Override
    protected AbstractContainerMenu createMenu(int id, Inventory playerInv) {
        // The menu receives this block entity as its container along with the same dataAccess
        // instance, so it reads the live counters.
        return new FusionChamberMenu(id, playerInv, this, this.dataAccess);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("block.tnaf.fusion_chamber");
    }

    // Save / load
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        ContainerHelper.loadAllItems(tag, inventory, registries);
        // CompoundTag.getInt returns 0 for an absent key, so a tag without these entries loads as
        // an idle machine with no progress.
        this.litTime = tag.getInt("BurnTime");
        this.litDuration = tag.getInt("BurnDuration");
        this.fusionProgress = tag.getInt("FusionProgress");
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These key names must match loadAdditional exactly; otherwise values saved by one method
        // are read back as 0 by the other.
        ContainerHelper.saveAllItems(tag, inventory, registries);
        tag.putInt("BurnTime", this.litTime);
        tag.putInt("BurnDuration", this.litDuration);
        tag.putInt("FusionProgress", this.fusionProgress);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries getUpdateTag's contents, which is the full saveAdditional output, so
        // clients receive the items, burn time and progress.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    //tick
    public void serverTick(Level level, BlockPos pos, BlockState state) {
        // Records whether consumeFuelIfNeeded already marked the block changed this tick, so the
        // periodic save below can skip a second setChanged.
        boolean dirtyThisTick = false;

        // 1) Consume fuel if conditions met and not currently burning
        dirtyThisTick |= consumeFuelIfNeeded(level, pos, state);

        // 2) Progress fusion only while there is fuel time left
        if (this.litTime > 0) {
            // A burn started on this same tick is decremented at once, so a fresh 20000-tick burn
            // shows 19999 after its first tick. Burn time keeps draining even when no recipe
            // matches.
            this.litTime--;

            Optional<RecipeHolder<FusionRecipe>> recipe = findRecipe(level);
            if (recipe.isPresent()) {
                this.fusionProgress++;
                // The 400th consecutive tick with fuel and a matching recipe moves progress from
                // 399 to 400 and triggers craft. Progress is reset even when craft leaves the
                // inputs in place because the result slot cannot take the output, so that case
                // starts another full 400-tick cycle.
                if (this.fusionProgress >= MAX_FUSION_PROGRESS) {
                    craft(recipe.get().value());
                    this.fusionProgress = 0;
                    setChanged(level, pos, state);
                } else if (!dirtyThisTick && (this.fusionProgress % 20 == 0)) {
                    setChanged(level, pos, state);
                }
            } else if (this.fusionProgress != 0) {
                this.fusionProgress = 0;
                setChanged(level, pos, state);
            }
        } else {
            // No fuel active; reset progress
            if (this.fusionProgress != 0) {
                this.fusionProgress = 0;
                setChanged(level, pos, state);
            }
        }
    }

    /**
     * Starts a burn only when three checks all pass: a molten obsidian bucket is in the fuel slot,
     * the inputs match a recipe, and no burn time is left. It returns true only when it changed
     * state, which lets serverTick skip its periodic save. Requiring a recipe keeps fuel from
     * being spent on an idle machine.
     */
    private boolean consumeFuelIfNeeded(Level level, BlockPos pos, BlockState state) {
        ItemStack fuel = this.inventory.get(FUEL_SLOT);

        // Need molten obsidian bucket in fuel slot
        if (!fuel.is(ModItems.MOLTEN_OBSIDIAN_BUCKET.get())) return false;

        // Must be actively working on a matching recipe
        if (findRecipe(level).isEmpty()) return false;

        // Don’t restart a new burn until the previous one has finished
        if (this.litTime != 0) return false;

        // Start a fixed-duration burn
        this.litTime = 20000;
        // litDuration keeps the starting 20000, so litTime/litDuration falls from 1 toward 0 over
        // the burn. 20000 ticks is 1000 seconds at 20 TPS, enough for 50 fusions of 400 ticks
        // each.
        this.litDuration = this.litTime;

        // The empty bucket stays in the fuel slot. canPlaceItem then refuses new fuel until the
        // bucket is taken out, and canTakeItem allows taking it.
        this.inventory.set(FUEL_SLOT, new ItemStack(Items.BUCKET));

        setChanged(level, pos, state);
        return true;
    }

    private Optional<RecipeHolder<FusionRecipe>> findRecipe(Level level) {
        // level is null until the block entity is placed in a world, and returning empty makes
        // callers treat the machine as having no recipe.
        if (level == null) return Optional.empty();
        FusionRecipeInput input = new FusionRecipeInput(
                this.inventory.get(INGREDIENT_SLOT),
                this.inventory.get(ADDITIONAL_SLOT)
        );
        // Matching uses only the ingredient and additional slots; the fuel and result slots play
        // no part.
        return level.getRecipeManager().getRecipeFor(ModRecipeTypes.FUSION_TYPE.get(), input, level);
    }

    /**
     * Builds the output from the current inputs, then either fills an empty result slot or tops up
     * a stack of the same item and components. One ingredient and one additional item are consumed
     * only once the output has been stored. For example, 60 items in a slot with a max of 64
     * accept a result of 4 (total 64) but not a result of 5 (total 65).
     */
    private void craft(FusionRecipe recipe) {
        ItemStack result = recipe.assemble(
                new FusionRecipeInput(this.inventory.get(INGREDIENT_SLOT), this.inventory.get(ADDITIONAL_SLOT)),
                this.level.registryAccess()
        );

        ItemStack out = this.inventory.get(RESULT_SLOT);
        if (out.isEmpty()) {
            this.inventory.set(RESULT_SLOT, result);
        } else if (ItemStack.isSameItemSameComponents(out, result)
                && out.getCount() + result.getCount() <= out.getMaxStackSize()) {
            out.grow(result.getCount());
        } else {
            // A result that the slot cannot take leaves both inputs in place.
            return;
        }

        // Each input loses exactly one item per craft, whatever the recipe matched.
        this.inventory.get(INGREDIENT_SLOT).shrink(1);
        this.inventory.get(ADDITIONAL_SLOT).shrink(1);
    }

    // Slot rules
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // The ingredient and additional slots accept any item, since matching happens later in
        // findRecipe. The fuel slot takes only a molten obsidian bucket, and only while no empty
        // bucket occupies it. The result slot never accepts insertion.
        return switch (slot) {
            case INGREDIENT_SLOT, ADDITIONAL_SLOT -> true;
            case FUEL_SLOT -> stack.is(ModItems.MOLTEN_OBSIDIAN_BUCKET.get())
                    && !this.inventory.get(FUEL_SLOT).is(Items.BUCKET);
            case RESULT_SLOT -> false;
            default -> true;
        };
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Through this check, only the result slot and an empty bucket in the fuel slot can be
        // taken. The input slots and an unburnt molten bucket are held back.
        return switch (slot) {
            case RESULT_SLOT -> true;
            case FUEL_SLOT -> stack.is(Items.BUCKET) && !this.inventory.get(FUEL_SLOT).is(ModItems.MOLTEN_OBSIDIAN_BUCKET.get());
            default -> false;
        };
    }

    /**
     * Returns the same instance that createMenu passes to the menu.
     */
    public ContainerData getDataAccess() { return this.dataAccess; }
}
