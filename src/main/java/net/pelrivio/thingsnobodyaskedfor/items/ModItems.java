/*
 * Declares every item of the mod under the "tnaf" namespace in one deferred register, with each
 * item given by a supplier that runs only when registration happens. Each entry sets its
 * properties: stack size, durability, fire resistance, rarity, attack attributes and default data
 * components that every new stack starts with. Several entries depend on other registries: armor
 * on ModArmorMaterials, the bucket on ModFluids, spawn eggs on ModEntities, and components and
 * rarities on ModDataComponents and ModRarities. The creative tab and other code read these items
 * through the DeferredItem fields. register must be called with an event bus before any get().
 */
package net.pelrivio.thingsnobodyaskedfor.items;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.Tool;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.items.custom.AncientPickaxe;
import net.pelrivio.thingsnobodyaskedfor.items.custom.AncientPickaxeTier;
import net.pelrivio.thingsnobodyaskedfor.items.custom.CrystalVessel;
import net.pelrivio.thingsnobodyaskedfor.items.custom.CustomTridentItem;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondArmor;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondAxe;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondBlade;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondHoe;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondPickaxe;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondShovel;
import net.pelrivio.thingsnobodyaskedfor.items.custom.DarkDiamondTier;
import net.pelrivio.thingsnobodyaskedfor.items.custom.KyberCrystalItem;
import net.pelrivio.thingsnobodyaskedfor.items.custom.NegatibuRuminasu;
import net.pelrivio.thingsnobodyaskedfor.items.custom.NegatibuRuminasuZaVoido;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public class ModItems {
    /**
     * The register that owns every item below. Items are created only when it is attached to an
     * event bus.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("tnaf");

    /**
     * Every new vessel starts with a SOUL component of 0 and cannot be stacked.
     */
    public static final DeferredItem<Item> CRYSTAL_VESSEL = ITEMS.register("crystal_vessel",
            () -> new CrystalVessel(new Item.Properties().stacksTo(1)
                    .component(ModDataComponents.SOUL.get(), 0)));

    /**
     * The Tool component has no block rules, a default mining speed of 1.0 and costs 1 durability
     * per block mined, so no block is mined faster or counted as its correct tool. With 500
     * durability that is 500 blocks before it breaks.
     */
    public static final DeferredItem<CustomTridentItem> CUSTOM_TRIDENT = ITEMS.register("custom_trident",
            () -> new CustomTridentItem(new Item.Properties().stacksTo(1).durability(500)
                    .attributes(CustomTridentItem.createAttributes())
                    .component(DataComponents.TOOL,
                            new Tool(
                                    List.of(),
                                    1.0f,
                                    1
                            ))
                    .rarity(ModRarities.getMythical())));

    /**
     * Three plain single-stack items with no behavior of their own here.
     */
    public static final DeferredItem<Item> TMEP_PICKAXE_HANDLE = ITEMS.register("tmep_pickaxe_handle",
            () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> TMEP_PICKAXE_1 = ITEMS.register("tmep_pickaxe_1",
            () -> new Item(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> TMEP_PICKAXE_2 = ITEMS.register("tmep_pickaxe_2",
            () -> new Item(new Item.Properties().stacksTo(1)));
    /**
     * SwordItem.createAttributes adds the tier's damage bonus to 1 and sets a speed modifier of
     * -2.8. Against the player's base attack speed of 4.0, that gives 1.2 attacks per second.
     */
    public static final DeferredItem<AncientPickaxe> ANCIENT_PICKAXE = ITEMS.register("ancient_pickaxe",
            () -> new AncientPickaxe(AncientPickaxeTier.PICKAXE,
                    new Item.Properties()
                            .attributes(SwordItem.createAttributes(AncientPickaxeTier.PICKAXE, 1, -2.8f))
                            .rarity(Rarity.EPIC)));

    /**
     * A plain item with default properties, stacking to the default size.
     */
    public static final DeferredItem<Item> REDSTONE_DIAMOND = ITEMS.register(
            "redstone_diamond", () -> new Item(new Item.Properties())
    );

    /**
     * fireResistant keeps the dropped item from burning in fire or lava. The mythical rarity comes
     * from the enum extension in ModRarities.
     */
    public static final DeferredItem<Item> DARK_DIAMOND = ITEMS.register(
            "dark_diamond", () -> new Item(new Item.Properties().fireResistant()
            .rarity(ModRarities.getMythical()))
    );
    public static final DeferredItem<Item> ANCIENT_BONE = ITEMS.register(
            "ancient_bone", () -> new Item(new Item.Properties().fireResistant().rarity(Rarity.EPIC))
    );
    /**
     * Daria ore, ingot and plating are plain fire-resistant items.
     */
    public static final DeferredItem<Item> DARIA_ORE = ITEMS.register(
            "daria_ore", () -> new Item(new Item.Properties().fireResistant())
    );
    public static final DeferredItem<Item> DARIA_INGOT = ITEMS.register(
            "daria_ingot", () -> new Item(new Item.Properties().fireResistant())
    );
    public static final DeferredItem<Item> DARIA_PLATING = ITEMS.register(
            "daria_plating", () -> new Item(new Item.Properties().fireResistant())
    );

    // Cristal Kyber genérico — el color/tipo viene de DataComponents
    public static final DeferredItem<KyberCrystalItem> KYBER_CRYSTAL = ITEMS.register(
            "kyber_crystal", () -> new KyberCrystalItem(new Item.Properties()
                    .component(ModDataComponents.COLOR.get(), TemperatureColor.NONE)
                    .component(ModDataComponents.TYPE.get(), "default"))
    );
    /**
     * A speed modifier of 0 leaves the base 4.0 attacks per second. Damage is 3 plus the DEFAULT
     * tier's bonus.
     */
    public static final DeferredItem<DarkDiamondBlade> DARK_DIAMOND_BLADE = ITEMS.register(
            "dark_diamond_blade", () -> new DarkDiamondBlade(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.DEFAULT, 3, 0f))
                            .fireResistant().rarity(ModRarities.getMythical()))
    );

    /**
     * The same -2.8 speed as the ancient pickaxe, giving 1.2 attacks per second, but using the
     * PICKAXE tier of DarkDiamondTier.
     */
    public static final DeferredItem<DarkDiamondPickaxe> DARK_DIAMOND_PICKAXE = ITEMS.register(
            "dark_diamond_pickaxe", () -> new DarkDiamondPickaxe(DarkDiamondTier.PICKAXE,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.PICKAXE, 1, -2.8f))
                            .fireResistant().rarity(ModRarities.getMythical()))
    );

    /**
     * 5 plus the AXE tier's bonus for damage, and a speed of 4.0 - 3.0 = 1.0 attack per second.
     */
    public static final DeferredItem<DarkDiamondAxe> DARK_DIAMOND_AXE = ITEMS.register(
            "dark_diamond_axe", () -> new DarkDiamondAxe(DarkDiamondTier.AXE,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.AXE, 5, -3f))
                            .fireResistant().rarity(ModRarities.getMythical()))
    );

    /**
     * Uses the shovel's attribute helper, which takes a float damage of 1.5, with the same 1.0
     * attack per second as the axe.
     */
    public static final DeferredItem<DarkDiamondShovel> DARK_DIAMOND_SHOVEL = ITEMS.register(
            "dark_diamond_shovel", () -> new DarkDiamondShovel(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(ShovelItem.createAttributes(DarkDiamondTier.DEFAULT, 1.5f, -3f))
                            .fireResistant().rarity(ModRarities.getMythical()))
    );

    /**
     * Built with sword attributes: -5 is added to the tier bonus for damage, and a speed modifier
     * of 0 keeps 4.0 attacks per second.
     */
    public static final DeferredItem<DarkDiamondHoe> DARK_DIAMOND_HOE = ITEMS.register(
            "dark_diamond_hoe", () -> new DarkDiamondHoe(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.DEFAULT, -5, 0f))
                            .fireResistant().rarity(ModRarities.getMythical()))
    );
    /**
     * A speed modifier of +0.8 raises attack speed to 4.8 per second, with damage 5 plus the tier
     * bonus.
     */
    public static final DeferredItem<NegatibuRuminasu> NEGATIBU_RUMINASU = ITEMS.register(
            "negatibu_ruminasu", () -> new NegatibuRuminasu(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.DEFAULT, 5, 0.8f))
                            .fireResistant()
                            .rarity(ModRarities.getMythical()))
    );
    /**
     * 11 plus the tier bonus for damage, and 4.0 + 4.0 = 8.0 attacks per second.
     */
    public static final DeferredItem<NegatibuRuminasuZaVoido> NEGATIBU_RUMINASU_ZA_VOIDO = ITEMS.register(
            "negatibu_ruminasu_za_voido", () -> new NegatibuRuminasuZaVoido(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.DEFAULT, 11, 4.0f))
                            .fireResistant()
                            .rarity(ModRarities.getMythical()))
    );
    /**
     * The registry name is "lsaber", not the field name, so recipes, models, commands and saved
     * data refer to it as tnaf:lsaber. Speed is 4.0 - 1.6 = 2.4 attacks per second. Each new stack
     * starts with no embedded crystal (NONE), TYPE "0" and the hilt "Chosen Ones". Unlike the dark
     * diamond weapons it is not fire resistant.
     */
    public static final DeferredItem<PhaseBlade> PHASE_BLADE = ITEMS.register(
            "lsaber", () -> new PhaseBlade(DarkDiamondTier.DEFAULT,
                    new Item.Properties().attributes(SwordItem.createAttributes(DarkDiamondTier.DEFAULT, 3, -1.6f))
                            .rarity(Rarity.EPIC)
                            .component(ModDataComponents.EMBEDDED_KYBER_CRYSTAL.get(), TemperatureColor.NONE)
                            .component(ModDataComponents.TYPE.get(), "0")
                            .component(ModDataComponents.HILT.get(), "Chosen Ones"))
    );

    // Armadura Dark Diamond
    public static final DeferredItem<DarkDiamondArmor> DARK_DIAMOND_HELMET = ITEMS.register(
            "dark_diamond_helmet", () -> new DarkDiamondArmor(
                    ModArmorMaterials.DARK_DIAMOND,
                    ArmorItem.Type.HELMET,
                    new Item.Properties().fireResistant().rarity(ModRarities.getMythical())
                            .durability(814))
    );
    /**
     * Each armor durability is 74 times the slot's standard multiplier: helmet 11 × 74 = 814,
     * chestplate 16 × 74 = 1184, leggings 15 × 74 = 1110, boots 13 × 74 = 962. Setting durability
     * also limits the stack to 1.
     */
    public static final DeferredItem<DarkDiamondArmor> DARK_DIAMOND_CHESTPLATE = ITEMS.register(
            "dark_diamond_chestplate", () -> new DarkDiamondArmor(
                    ModArmorMaterials.DARK_DIAMOND,
                    ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().fireResistant().rarity(ModRarities.getMythical())
                            .durability(1184))
    );
    public static final DeferredItem<DarkDiamondArmor> DARK_DIAMOND_LEGGINGS = ITEMS.register(
            "dark_diamond_leggings", () -> new DarkDiamondArmor(
                    ModArmorMaterials.DARK_DIAMOND,
                    ArmorItem.Type.LEGGINGS,
                    new Item.Properties().fireResistant().rarity(ModRarities.getMythical())
                            .durability(1110))
    );
    public static final DeferredItem<DarkDiamondArmor> DARK_DIAMOND_BOOTS = ITEMS.register(
            "dark_diamond_boots", () -> new DarkDiamondArmor(
                    ModArmorMaterials.DARK_DIAMOND,
                    ArmorItem.Type.BOOTS,
                    new Item.Properties().fireResistant().rarity(ModRarities.getMythical())
                            .durability(962))
    );

    /**
     * The fluid is resolved inside the supplier, when item registration runs, not when the class
     * loads. craftRemainder leaves an empty vanilla bucket in the crafting grid when this bucket
     * is used in a recipe.
     */
    public static final DeferredItem<BucketItem> MOLTEN_OBSIDIAN_BUCKET = ITEMS.register(
            "molten_obsidian_bucket",
            () -> new BucketItem(
                    ModFluids.MOLTEN_OBSIDIAN.get(),
                    new Item.Properties().stacksTo(1).craftRemainder(Items.BUCKET))
    );

    /**
     * The two hex ints are the RGB colors of the egg's base and spots. The entity type is looked
     * up when the item is created.
     */
    public static final DeferredItem<SpawnEggItem> TMEP_SPAWN_EGG = ITEMS.register(
            "tmep_spawn_egg", () -> new SpawnEggItem(
                    ModEntities.TMEP.get(),
                    0x1A001A,  // color base: púrpura oscuro
                    0xAA00AA,  // color destacado: púrpura
                    new Item.Properties()));
    /**
     * Same structure as the TMEP egg, with the entity type and colors for the Lost God.
     */
    public static final DeferredItem<SpawnEggItem> LOST_GOD_SPAWN_EGG = ITEMS.register(
            "lost_god_spawn_egg", () -> new SpawnEggItem(
                    ModEntities.LOST_GOD.get(),
                    0x2A1800,  // color base: marrón oscuro
                    0xFFD700,  // color destacado: dorado
                    new Item.Properties()));

    /**
     * Attaches the item register to the given bus. Every DeferredItem above resolves only after
     * this has run.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
