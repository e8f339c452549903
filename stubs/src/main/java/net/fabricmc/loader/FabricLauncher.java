// Stand-in for Fabric Loader's launch: reads fabric.mod.json and runs the main entrypoints, then the client ones.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class FabricLauncher {
    public static void main(String[] args) {
        try {
            entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        } catch (RuntimeException e) {
            System.err.println("Mod initialization failed: " + e.getMessage());
            System.exit(1);
        }
        System.out.println("Mods initialized");
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Only one fabric.mod.json is read, where Fabric Loader reads the metadata of every mod.
        try (Reader reader = new InputStreamReader(FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (var name : entrypoints.getAsJsonArray(key)) {
                    // Only plain class names are handled, not Fabric's method or field references
                    // or object entries.
                    found.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Could not load entrypoint " + key, e);
        }
        return found;
    }
}
