// Stand-in for Minecraft's ResourceManager: the JSON files of data/<namespace>/<folder>/ found on the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private static final Map<String, Map<ResourceLocation, JsonElement>> CACHE = new HashMap<>();
    /**
     * Results are cached for the whole run, while Minecraft rereads data on each reload.
     */
    public static synchronized Map<ResourceLocation, JsonElement> listJson(String folder) { return CACHE.computeIfAbsent(folder, ResourceManager::read); }
    private static Map<ResourceLocation, JsonElement> read(String folder) {
        Map<ResourceLocation, JsonElement> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("data"))) {
                // Data folders inside jars are skipped and only folders on disk are read, unlike
                // Minecraft's packs.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(f).toString().replace('\\', '/').replaceAll("\\.json$", "");
                                out.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), path), JsonParser.parseString(Files.readString(f)));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Reading data/*/" + folder, e); }
        return out;
    }
}
