/*
 * Starts the mod when the loader builds it with its mod event bus. Each registry holder class
 * receives the bus in turn, and two listeners are added that the bus calls later during startup.
 * registerPayloads wires one client-to-server request, which runs a Phase Blade power on the
 * server thread, and one server-to-client bolt message handled by ClientPayloadHandler.
 * registerAttributes gives the two custom mobs their attribute sets, which living entities need
 * before they can spawn.
 */
package net.pelrivio.thingsnobodyaskedfor;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.pelrivio.thingsnobodyaskedfor.block.ModBlocks;
import net.pelrivio.thingsnobodyaskedfor.blockentity.ModBlockEntities;
import net.pelrivio.thingsnobodyaskedfor.client.ClientPayloadHandler;
import net.pelrivio.thingsnobodyaskedfor.component.ModDataComponents;
import net.pelrivio.thingsnobodyaskedfor.enchantment.ModEnchantmentEffects;
import net.pelrivio.thingsnobodyaskedfor.entity.ModEntities;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.LostGodEntity;
import net.pelrivio.thingsnobodyaskedfor.entity.custom.TmepEntity;
import net.pelrivio.thingsnobodyaskedfor.fluid.ModFluids;
import net.pelrivio.thingsnobodyaskedfor.items.ModCreativeModeTabs;
import net.pelrivio.thingsnobodyaskedfor.items.ModItems;
import net.pelrivio.thingsnobodyaskedfor.items.custom.PhaseBlade;
import net.pelrivio.thingsnobodyaskedfor.loot.ModLootFunctions;
import net.pelrivio.thingsnobodyaskedfor.network.ForceAbilityPayload;
import net.pelrivio.thingsnobodyaskedfor.network.SmiteBoltPayload;
import net.pelrivio.thingsnobodyaskedfor.recipe.ModRecipeTypes;
import net.pelrivio.thingsnobodyaskedfor.screen.ModMenuTypes;
import net.pelrivio.thingsnobodyaskedfor.worldgen.ModFeatures;

import org.slf4j.Logger;

/**
 * Things Nobody Asked For. The constructor attaches every deferred register to the mod bus and
 * joins the network payloads and the mobs' attributes.
 */
@Mod("tnaf")
public class Thingsnobodyaskedfor {
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register call only hooks a deferred register to the bus; the entries are created later,
     * when the bus fires its registration events, so holders such as ModEntities.TMEP cannot be
     * read with get() inside this constructor.
     */
    public Thingsnobodyaskedfor(IEventBus modEventBus, ModContainer container) {
        ModDataComponents.register(modEventBus);
        ModFluids.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipeTypes.register(modEventBus);
        ModLootFunctions.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModEnchantmentEffects.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        // The bus finds the event type from each method's single parameter, so these methods must
        // keep exactly one event argument.
        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::registerAttributes);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The string is the payload protocol version; a peer that registers these payload types
        // with a different version string does not match.
        PayloadRegistrar registrar = event.registrar("1");
        // The client only asks; the server checks every condition again before running the power.
        registrar.playToServer(ForceAbilityPayload.TYPE, ForceAbilityPayload.CODEC,
                (payload, context) -> context.enqueueWork(() -> PhaseBlade.tryTriggerForcePower(context.player())));
        // STREAM_CODEC writes and reads the five fields in the same order, and the client handler
        // receives the decoded record.
        registrar.playToClient(SmiteBoltPayload.TYPE, SmiteBoltPayload.STREAM_CODEC, ClientPayloadHandler::handleSmiteBolt);
    }

    /**
     * The holders can be read here because this event fires after the entity registry is filled;
     * build() freezes the values set up in each createAttributes.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.TMEP.get(), TmepEntity.createAttributes().build());
        event.put(ModEntities.LOST_GOD.get(), LostGodEntity.createAttributes().build());
    }
}
