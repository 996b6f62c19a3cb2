/*
 * Loot function that colors a dropped kyber crystal by the biome at the loot origin. It reads the
 * biome's registry id, asks TemperatureColor for the matching color, and stores both that color
 * and its default model index on the stack.
 */
package net.pelrivio.thingsnobodyaskedfor.loot;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunctionType;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.util.TemperatureColor;

public class SetKyberCrystalFunction extends LootItemConditionalFunction {
    /**
     * The unit codec always yields an instance with no conditions, so conditions can only come in
     * through the builder below.
     */
    public static final MapCodec<SetKyberCrystalFunction> CODEC =
            MapCodec.unit(new SetKyberCrystalFunction(List.of()));

    protected SetKyberCrystalFunction(List<LootItemCondition> conditions) {
        super(conditions);
    }

    @Override
    public LootItemFunctionType<? extends LootItemConditionalFunction> getType() {
        return ModLootFunctions.SET_KYBER_CRYSTAL_COLOR.get();
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        Vec3 origin = context.getParamOrNull(LootContextParams.ORIGIN);

        // Without an origin parameter the stack is returned unchanged.
        if (origin != null) {
            // Floors each coordinate, e.g. origin (10.7, 64.0, -3.2) gives block (10, 64, -4).
            BlockPos pos = BlockPos.containing(origin);
            // A biome holder without a registry key yields the id "unknown" instead of failing.
            String biomeId = context.getLevel().getBiome(pos)
                    .unwrapKey()
                    .map(key -> key.location().toString())
                    .orElse("unknown");

            TemperatureColor tempColor = TemperatureColor.getTemperatureColor(biomeId);
            stack.set(ModDataComponents.COLOR.get(), tempColor);
            stack.set(ModDataComponents.TYPE.get(), tempColor.getDefaultModelIndex());
        }

        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> setKyberCrystal() {
        return simpleBuilder(SetKyberCrystalFunction::new);
    }
}
