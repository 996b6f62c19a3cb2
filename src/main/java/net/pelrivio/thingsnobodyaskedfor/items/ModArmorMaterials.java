/*
 * Defines and registers the Dark Diamond armor material, which the armor pieces in ModItems pass
 * to their constructors. The material is put into the built-in armor material registry as soon as
 * the class loads, so the holder is ready before the items are built. Per-slot defense values come
 * from a small helper that turns four numbers into a map keyed by armor type.
 */
package net.pelrivio.thingsnobodyaskedfor.items;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Material de armadura Dark Diamond.
 */
public class ModArmorMaterials {

    /**
     * The arguments are, in order: defense per slot, enchantability 20, equip sound, repair
     * ingredient, texture layer, toughness 4.0 and knockback resistance 0.1. The repair ingredient
     * is a lambda, so the dark diamond item is looked up only when a repair check asks for it, not
     * when this field is built.
     */
    public static final Holder<ArmorMaterial> DARK_DIAMOND = Registry.registerForHolder(
            BuiltInRegistries.ARMOR_MATERIAL,
            ResourceLocation.fromNamespaceAndPath("tnaf", "dark_diamond"),
            new ArmorMaterial(
                    buildDefenseMap(3, 8, 6, 3),
                    20,
                    SoundEvents.ARMOR_EQUIP_DIAMOND,
                    () -> Ingredient.of(ModItems.DARK_DIAMOND.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("tnaf", "dark_diamond")
                    )),
                    4.0f,
                    0.1f
            )
    );

    /**
     * Construye el mapa de defensa por tipo de armadura.
     */
    private static Map<ArmorItem.Type, Integer> buildDefenseMap(
            int helmet, int chestplate, int leggings, int boots) {
        // An EnumMap keyed by armor type. The values 3, 8, 6, 3 give 20 defense points for a full
        // set.
        EnumMap<ArmorItem.Type, Integer> map =
                new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, helmet);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.LEGGINGS, leggings);
        map.put(ArmorItem.Type.BOOTS, boots);
        return map;
    }
}
