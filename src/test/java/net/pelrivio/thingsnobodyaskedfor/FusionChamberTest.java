/*
 * Exercises the fusion chamber end to end in a test level. It opens the menu by use, shift-clicks
 * items in and out, renders the screen from synced data, and ticks the level until a blade takes
 * on a crystal's colour. Other tests pin fuel and extraction rules, progress reset, save and load,
 * a blocked result slot, the soul minimum and the recipe codecs. JUnit builds a new instance per
 * test, so each test gets its own level and player. A chamber loaded with a blade, a red crystal
 * and molten obsidian fuel is the common starting point.
 */
package net.pelrivio.thingsnobodyaskedfor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.blockentity.FusionChamberBlockEntity;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.recipe.FusionRecipe;
import net.pelrivio.thingsnobodyaskedfor.screen.FusionChamberMenu;
import net.pelrivio.thingsnobodyaskedfor.screen.FusionChamberScreen;
import net.pelrivio.thingsnobodyaskedfor.screen.ModMenuTypes;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;
import org.junit.jupiter.api.Test;

/** The Fusion Chamber and its fusion recipes. */
class FusionChamberTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel level = TestHost.level();
    final ServerPlayer player = TestHost.player(level);

    FusionChamberBlockEntity place(BlockPos pos) {
        level.setBlock(pos, ModBlocks.FUSION_CHAMBER.get().defaultBlockState(), 3);
        // Fails the test unless placing the block also created a fusion chamber block entity.
        return assertInstanceOf(FusionChamberBlockEntity.class, level.getBlockEntity(pos));
    }

    static ItemStack crystal(TemperatureColor color) {
        ItemStack s = new ItemStack(ModItems.KYBER_CRYSTAL.get());
        s.set(ModDataComponents.COLOR.get(), color);
        return s;
    }

    /**
     * Loads slots 0 to 2 with a blade as ingredient, a red crystal as additional and a molten
     * bucket as fuel; slot 3, the result, stays empty.
     */
    FusionChamberBlockEntity loaded() {
        FusionChamberBlockEntity be = place(POS);
        be.setItem(0, new ItemStack(ModItems.PHASE_BLADE.get()));
        be.setItem(1, crystal(TemperatureColor.RED));
        be.setItem(2, new ItemStack(ModItems.MOLTEN_OBSIDIAN_BUCKET.get()));
        return be;
    }

    void tick(int n) {
        // Each level tick also ticks the chamber, so the assertions count burn and progress in
        // ticks.
        for (int i = 0; i < n; i++) level.tick();
    }

    @Test
    void chamberFusesCrystalIntoBladeThroughMenuAndScreen() {
        FusionChamberBlockEntity be = place(POS);
        // Using the block with an empty hand opens the chamber menu on the player.
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        FusionChamberMenu menu = assertInstanceOf(FusionChamberMenu.class, player.containerMenu);
        // 4 chamber slots plus 36 player slots.
        assertEquals(40, menu.slots.size());
        var inv = player.getInventory();
        inv.items.set(0, new ItemStack(ModItems.PHASE_BLADE.get()));
        inv.items.set(1, crystal(TemperatureColor.RED));
        inv.items.set(2, new ItemStack(ModItems.MOLTEN_OBSIDIAN_BUCKET.get()));
        // Menu indices 31 to 33 are hotbar slots 0 to 2. The blade fills input slot 0, so the
        // crystal goes to slot 1, and the bucket goes to the fuel slot.
        for (int i = 31; i < 34; i++) menu.quickMoveStack(player, i);
        assertTrue(inv.items.get(0).isEmpty() && inv.items.get(2).isEmpty());
        assertTrue(be.getItem(1).is(ModItems.KYBER_CRYSTAL.get()) && be.getItem(2).is(ModItems.MOLTEN_OBSIDIAN_BUCKET.get()));

        // Builds the client menu from the open buffer, which goes through the constructor that
        // finds the chamber by its position.
        AbstractContainerMenu client = ModMenuTypes.FUSION_CHAMBER_MENU.get().create(menu.containerId, inv, player.menuData);
        FusionChamberScreen screen = assertInstanceOf(FusionChamberScreen.class, MenuScreens.create(client, inv, be.getDisplayName()));
        tick(200);
        // Copies the server's four data values by hand, as syncing would.
        for (int i = 0; i < 4; i++) client.setData(i, be.getDataAccess().get(i));
        GuiGraphics g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        // Three blits: background, burn bar and arrow. After 200 of 20000 burn ticks, 19800 * 14 /
        // 20000 gives a 13-pixel bar, and halfway progress gives 12 of the arrow's 24 pixels.
        assertEquals(3, g.blits.size());
        assertEquals(13, g.blits.get(1).height());
        assertEquals(12, g.blits.get(2).width());

        // 200 more ticks finish the fusion, using up both inputs and leaving an empty bucket.
        tick(200);
        ItemStack out = be.getItem(3);
        assertTrue(out.is(ModItems.PHASE_BLADE.get()));
        assertEquals(TemperatureColor.RED, out.get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get()));
        assertTrue(be.getItem(0).isEmpty() && be.getItem(1).isEmpty());
        assertTrue(be.getItem(2).is(Items.BUCKET));
        // The burn goes on, with 19600 of 20000 left after 400 ticks; scaling by 20000 shows that
        // exact value. Progress has dropped back to 0.
        assertEquals(19600, menu.getBurnProgress(20000));
        assertEquals(0, menu.getFusionProgress(400));
        // Shift-clicking the result fills the player's inventory from the end, so the blade lands
        // in hotbar slot 8 and keeps its red crystal.
        menu.quickMoveStack(player, 3);
        assertTrue(be.getItem(3).isEmpty());
        assertTrue(inv.items.get(8).is(ModItems.PHASE_BLADE.get()));
        assertEquals(TemperatureColor.RED, inv.items.get(8).get(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get()));
    }

    @Test
    void fuelAndExtractionRules() {
        FusionChamberBlockEntity be = place(POS);
        ItemStack molten = new ItemStack(ModItems.MOLTEN_OBSIDIAN_BUCKET.get());
        be.setItem(2, molten);
        tick(1);
        // A lone fuel bucket does not burn when no recipe matches.
        assertSame(molten, be.getItem(2), "no burn starts without a matching recipe");
        assertEquals(0, be.getDataAccess().get(0));
        // Replaces the chamber at POS with a loaded one. Its fuel is used on the first tick,
        // leaving an empty bucket.
        be = loaded();
        tick(1);
        assertTrue(be.getItem(2).is(Items.BUCKET));
        // The fuel slot holding the empty bucket takes neither fuel nor another bucket, and the
        // result slot refuses items too.
        assertFalse(be.canPlaceItem(2, molten), "the empty bucket refuses new fuel");
        assertFalse(be.canPlaceItem(2, new ItemStack(Items.BUCKET)));
        assertFalse(be.canPlaceItem(3, new ItemStack(ModItems.PHASE_BLADE.get())));
        // Automated extraction may take the empty bucket and the result but never the inputs.
        assertTrue(be.canTakeItem(be, 2, be.getItem(2)));
        assertTrue(be.canTakeItem(be, 3, ItemStack.EMPTY));
        assertFalse(be.canTakeItem(be, 0, be.getItem(0)) || be.canTakeItem(be, 1, be.getItem(1)));
        player.openMenu(be, POS);
        player.getInventory().items.set(0, molten);
        // Shift-clicking fuel into the occupied fuel slot moves nothing and returns EMPTY, and the
        // same stack stays in hotbar slot 0.
        assertTrue(player.containerMenu.quickMoveStack(player, 31).isEmpty());
        assertSame(molten, player.getInventory().items.get(0));
        be.setItem(2, ItemStack.EMPTY);
        // Once emptied, the fuel slot accepts molten fuel again, but unburned fuel cannot be
        // extracted from it.
        assertTrue(be.canPlaceItem(2, molten));
        assertFalse(be.canTakeItem(be, 2, molten));
    }

    @Test
    void progressResetsWithoutMatch() {
        FusionChamberBlockEntity be = loaded();
        tick(100);
        // Progress counts one per tick while a recipe matches.
        assertEquals(100, be.getDataAccess().get(2));
        ItemStack c = be.removeItem(1, 1);
        tick(1);
        // Taking the crystal breaks the match, so progress resets on the next tick. The burn keeps
        // counting down and reaches 20000 - 101 after 101 ticks.
        assertEquals(0, be.getDataAccess().get(2));
        assertEquals(20000 - 101, be.getDataAccess().get(0), "the burn goes on without a match");
        be.setItem(1, c);
        tick(5);
        // With the crystal back, progress restarts from 0 and reaches 5 after 5 ticks.
        assertEquals(5, be.getDataAccess().get(2));
    }

    @Test
    void saveAndLoadKeepSlotsBurnAndProgress() {
        FusionChamberBlockEntity be = loaded();
        // An occupied result slot keeps this chamber from fusing.
        be.setItem(3, new ItemStack(ModItems.PHASE_BLADE.get()));
        tick(150);
        // Saves the chamber as NBT without metadata, then loads it into a second chamber one block
        // up.
        var tag = be.saveWithoutMetadata(level.registryAccess());
        FusionChamberBlockEntity copy = place(POS.above());
        copy.loadWithComponents(tag, level.registryAccess());
        for (int i = 0; i < 4; i++) assertTrue(ItemStack.matches(be.getItem(i), copy.getItem(i)), "slot " + i);
        for (int i = 0; i < 4; i++) assertEquals(be.getDataAccess().get(i), copy.getDataAccess().get(i));
        assertEquals(150, copy.getDataAccess().get(2));
        // The client update packet must carry the same BurnTime as the saved tag.
        var packet = assertInstanceOf(ClientboundBlockEntityDataPacket.class, be.getUpdatePacket());
        assertEquals(tag.getInt("BurnTime"), packet.getTag().getInt("BurnTime"));
        tick(250);
        // The copy ticks too, but with its result slot taken it never crafts and keeps both
        // inputs.
        assertEquals(1, copy.getItem(3).getCount(), "a taken result slot refuses the craft");
        assertFalse(copy.getItem(0).isEmpty() || copy.getItem(1).isEmpty());
        // Removing the copy drops its contents, so the item entities across the level must total
        // 4.
        level.removeBlock(POS.above(), false);
        assertNull(level.getBlockEntity(POS.above()));
        int dropped = 0;
        for (var e : level.getAllEntities()) if (e instanceof ItemEntity i) dropped += i.getItem().getCount();
        assertEquals(4, dropped, "breaking drops the bucket, both blades and the crystal");
    }

    @Test
    void resultSlotHoldingAnotherItemKeepsItAndBothInputs() {
        FusionChamberBlockEntity be = loaded();
        be.setItem(3, new ItemStack(Items.BUCKET));
        // A bucket in the result slot blocks the fusion for all 400 ticks, and both inputs stay.
        tick(400);
        assertTrue(be.getItem(3).is(Items.BUCKET));
        assertFalse(be.getItem(0).isEmpty() || be.getItem(1).isEmpty());
    }

    @Test
    void minSoulsNeedsThatManySoulsOnTheVessel() {
        FusionChamberBlockEntity be = place(POS);
        be.setItem(0, new ItemStack(ModItems.PHASE_BLADE.get()));
        ItemStack vessel = new ItemStack(ModItems.CRYSTAL_VESSEL.get());
        be.setItem(1, vessel);
        be.setItem(2, new ItemStack(ModItems.MOLTEN_OBSIDIAN_BUCKET.get()));
        // Sets the soul count on the stack object handed to slot 1. With 2 souls progress stays at
        // 0; with 3 it counts 3 in 3 ticks.
        vessel.set(ModDataComponents.SOUL.get(), 2);
        tick(3);
        assertEquals(0, be.getDataAccess().get(2));
        vessel.set(ModDataComponents.SOUL.get(), 3);
        tick(3);
        assertEquals(3, be.getDataAccess().get(2));
    }

    @Test
    void shippedRecipeDecodesAndRoundTrips() {
        // Looks the shipped recipe up by key; orElseThrow fails the test if it is absent.
        FusionRecipe r = assertInstanceOf(FusionRecipe.class, level.getRecipeManager()
                .byKey(ResourceLocation.fromNamespaceAndPath("tnaf", "phase_blade_kyber_fusion")).orElseThrow().value());
        assertTrue(r.ingredient().test(new ItemStack(ModItems.PHASE_BLADE.get())) && r.additional().test(crystal(TemperatureColor.RED)));
        assertFalse(r.ingredient().test(crystal(TemperatureColor.RED)));
        assertEquals(0, r.minSouls());
        assertTrue(ItemStack.matches(new ItemStack(ModItems.PHASE_BLADE.get()), r.result()));
        // Decodes a recipe with a two-item ingredient list, a minimum of 7 souls and a result of 2
        // blue kyber crystals.
        FusionRecipe soul = FusionRecipe.Serializer.CODEC.decode(JsonParser.parseString(
                "{\"ingredient\":[{\"item\":\"tnaf:lsaber\"},{\"item\":\"minecraft:bucket\"}],\"additional\":{\"item\":\"tnaf:crystal_vessel\"},\"min_souls\":7,"
                + "\"result\":{\"id\":\"tnaf:kyber_crystal\",\"count\":2,\"components\":{\"tnaf:color\":\"blue\"}}}").getAsJsonObject());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FusionRecipe.Serializer.STREAM_CODEC.encode(buf, soul);
        FusionRecipe back = FusionRecipe.Serializer.STREAM_CODEC.decode(buf);
        // Decoding must use up every byte the encoder wrote.
        assertEquals(0, buf.readableBytes());
        assertEquals(soul.ingredient(), back.ingredient());
        assertEquals(soul.additional(), back.additional());
        assertEquals(7, back.minSouls());
        assertTrue(ItemStack.matches(soul.result(), back.result()));
        assertEquals(TemperatureColor.BLUE, back.result().get(ModDataComponents.COLOR.get()));
    }
}
