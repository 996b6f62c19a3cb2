// Stand-in for FML's mod loader: finds the @Mod class, builds it, attaches @EventBusSubscriber classes and fires the loading events.
package net.neoforged.fml.loading;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class StandInLoader {
    public static final List<ResourceLocation> REGISTRY_ORDER = List.of(Registries.DATA_COMPONENT_TYPE.location(), NeoForgeRegistries.Keys.FLUID_TYPES.location(),
            Registries.FLUID.location(), Registries.BLOCK.location(), Registries.ENTITY_TYPE.location(), Registries.ITEM.location());
    private static IEventBus modBus;

    public static synchronized IEventBus load() {
        if (modBus != null) return modBus;
        net.minecraft.server.Bootstrap.bootStrap();
        try {
            String toml = new String(resource("META-INF/neoforge.mods.toml").openStream().readAllBytes());
            String modId = tomlValue(toml, "modId");
            String ext = tomlValue(toml, "enumExtensions");
            if (ext != null) extendEnums(resource(ext));
            modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            List<Class<?>> classes = scan(Path.of(resource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent());
            ModContainer container = new ModContainer(modId, modBus);
            for (Class<?> c : classes) {
                Mod m = c.getAnnotation(Mod.class);
                if (m != null && m.value().equals(modId)) construct(c, modBus, container);
            }
            // The dist and modid of @EventBusSubscriber are ignored, so every annotated class is
            // registered, unlike FML, which skips classes meant for another side or mod.
            for (Class<?> c : classes) {
                EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
                if (s != null) (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
            List<Registry<?>> order = new ArrayList<>();
            REGISTRY_ORDER.forEach(id -> order.add(BuiltInRegistries.REGISTRY.get(id)));
            BuiltInRegistries.REGISTRY.forEach(r -> { if (!order.contains(r)) order.add(r); });
            order.forEach(r -> modBus.post(new RegisterEvent(r)));
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent()).runQueued();
            // Client setup is posted on every run, while FML posts FMLClientSetupEvent only on the
            // client.
            modBus.post(new FMLClientSetupEvent()).runQueued();
            Minecraft mc = Minecraft.getInstance();
            // These client-only events are always posted here, whereas FML fires them only on the
            // client.
            for (Event e : List.of(new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new RegisterMenuScreensEvent(),
                    new RegisterClientExtensionsEvent(), new ModelEvent.RegisterGeometryLoaders(), new RegisterColorHandlersEvent.ColorResolvers(),
                    new RegisterColorHandlersEvent.Block(mc.getBlockColors()), new RegisterColorHandlersEvent.Item(mc.getItemColors(), mc.getBlockColors())))
                modBus.post(e);
            return modBus;
        } catch (Exception e) {
            throw new IllegalStateException("Loading failed", e);
        }
    }


    private static URL resource(String name) { return Objects.requireNonNull(StandInLoader.class.getClassLoader().getResource(name), name); }

    private static String tomlValue(String toml, String key) {
        return toml.lines().map(String::trim).filter(l -> l.startsWith(key + "=") || l.startsWith(key + " "))
                .map(l -> l.substring(l.indexOf('=') + 1).trim().replace("\"", "")).findFirst().orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void extendEnums(URL json) throws Exception {
        for (JsonElement el : JsonParser.parseReader(new InputStreamReader(json.openStream())).getAsJsonObject().getAsJsonArray("entries")) {
            JsonObject e = el.getAsJsonObject(), p = e.getAsJsonObject("parameters");
            Class<?> enumClass = Class.forName(e.get("enum").getAsString().replace('/', '.'));
            EnumProxy proxy = (EnumProxy) Class.forName(p.get("class").getAsString().replace('/', '.')).getField(p.get("field").getAsString()).get(null);
            Object[] args = proxy.getParameters();
            Constructor<?> ctor = Arrays.stream(enumClass.getDeclaredConstructors()).filter(k -> k.getParameterCount() == args.length + 1).findFirst().orElseThrow();
            ctor.setAccessible(true);
            Object[] full = new Object[args.length + 1];
            full[0] = e.get("name").getAsString();
            System.arraycopy(args, 0, full, 1, args.length);
            proxy.setValue(ctor.newInstance(full));
        }
    }

    private static List<Class<?>> scan(Path root) throws Exception {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(f).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
                if (name.startsWith("net.minecraft") || name.startsWith("net.neoforged") || name.startsWith("com.mojang")) continue;
                out.add(Class.forName(name, false, StandInLoader.class.getClassLoader()));
            }
        }
        return out;
    }

    /**
     * Only public (IEventBus, ModContainer), (IEventBus) or no-argument constructors are tried, in
     * the order getConstructors gives them, while FML also accepts Dist and these parameters in
     * any order.
     */
    private static Object construct(Class<?> c, IEventBus bus, ModContainer container) throws Exception {
        for (Constructor<?> k : c.getConstructors()) {
            Class<?>[] t = k.getParameterTypes();
            if (t.length == 2 && t[0] == IEventBus.class && t[1] == ModContainer.class) return k.newInstance(bus, container);
            if (t.length == 1 && t[0] == IEventBus.class) return k.newInstance(bus);
        }
        return c.getConstructor().newInstance();
    }

    public static void main(String[] args) {
        load();
        for (Registry<?> r : BuiltInRegistries.REGISTRY) {
            List<String> ids = r.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(ResourceLocation::toString).toList();
            if (!ids.isEmpty()) System.out.println(r.key().location() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
    }
}
