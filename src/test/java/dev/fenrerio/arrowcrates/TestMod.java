/*
 * Shared setup for every test class: it writes crate JSON files, runs the mod's registries in a
 * fixed order, and exposes one server, world and player that all tests read and change. Each test
 * class calls start from its @BeforeAll before using block or place, because block looks up blocks
 * registered from the crates that start loads. The crate, item and commands helpers build the JSON
 * that start writes. The tick helper drives the world's block entities so that crate delays can be
 * counted exactly.
 */
package dev.fenrerio.arrowcrates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowcrates.libs.BuiltInCrateResults;
import dev.fenrerio.arrowcrates.registries.ArrowCrateBlockRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEntityRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEventRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateItemRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateNetworkManager;
import dev.fenrerio.arrowcrates.registries.ArrowCrateRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateSoundRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateTabRegistry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod behind its authorization check, once per JVM (each test class runs in its own),
 * with a stand-in server, world and player. The player is also the client's player.
 */
public final class TestMod {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final class_3218 WORLD = new class_3218(SERVER);
    /**
     * The player is named "Steve", the value tests expect wherever {player_name} is filled in.
     */
    public static final class_3222 PLAYER = new class_3222(WORLD, "Steve");
    /**
     * Set before any file work, so a second call returns at once even if the first failed part
     * way.
     */
    private static boolean started;

    /** Writes the crate files into an emptied crate folder, or keeps the folder when files is null, then starts. */
    public static void start(Map<String, String> files) {
        // A later call with a different map is ignored, so the first caller decides the crate
        // folder's contents for the JVM.
        if (started) return;
        started = true;
        Path dir = ACConstants.PATHS.CRATE_DATA;
        try {
            if (files != null) {
                // Reverse order puts each child before its parent directory, which File.delete
                // needs since it cannot remove a non-empty directory; its boolean result is
                // ignored.
                if (Files.exists(dir)) try (Stream<Path> old = Files.walk(dir)) {
                    old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
                Files.createDirectories(dir);
                // Each key is a file name inside the crate folder and its value the whole file
                // text, such as "plain.json" mapped to a string from crate.
                for (var file : files.entrySet()) Files.writeString(dir.resolve(file.getKey()), file.getValue());
            }
        } catch (IOException e) {
            // Rethrown unchecked so start fits @BeforeAll; started is already true here.
            throw new UncheckedIOException(e);
        }
        // The same object is on the server's method_3760 list and is the client's player;
        // CrateOpeningTest removes it from that list to test an offline player.
        SERVER.method_3760().add(PLAYER);
        class_310.method_1551().player = PLAYER;
        // Arrowcrates.init() after its first line, the authorization check
        BuiltInCrateResults.init();
        // Reads the crate files written above; the blocks, items and tab entries that
        // CrateLoadingTest finds are keyed by the ids loaded here.
        ArrowCrateRegistry.init();
        ArrowCrateBlockRegistry.init();
        ArrowCrateItemRegistry.init();
        ArrowCrateEntityRegistry.init();
        ArrowCrateTabRegistry.init();
        ArrowCrateEventRegistry.init();
        ArrowCrateNetworkManager.init();
        ArrowCrateSoundRegistry.init();
        // Runs last; ClientStartTest checks that it leaves renderers for advanced crates only.
        Arrowcrates.initClient();
    }

    /**
     * Gson keeps insertion order and writes no spaces, so callers can edit the result with replace
     * on fragments such as "\"pulls\":1,". The start command "start {player_name} {x} {y} {z}"
     * comes back as "start Steve 1 64 2" for a crate at 1, 64, 2.
     */
    public static String crate(String id, String type, String blockType, int pulls, int delay, JsonObject... drops) {
        JsonObject crate = new JsonObject();
        crate.addProperty("id", id);
        crate.addProperty("enabled", true);
        crate.addProperty("pulls", pulls);
        crate.addProperty("delay", delay);
        crate.add("startCommands", strings("start {player_name} {x} {y} {z}"));
        crate.add("endCommands", strings("end {player_name}"));
        JsonArray list = new JsonArray();
        for (JsonObject drop : drops) list.add(drop);
        crate.add("drops", list);
        crate.addProperty("type", type);
        crate.addProperty("blockType", blockType);
        return crate.toString();
    }

    /**
     * For example, item("minecraft:diamond", 2, 1) gives
     * {"data":{"type":"arrowcrates:item","item":{"id":"minecraft:diamond","count":2}},"weight":1}.
     */
    public static JsonObject item(String itemId, int count, int weight) {
        JsonObject stack = new JsonObject();
        stack.addProperty("id", itemId);
        stack.addProperty("count", count);
        JsonObject data = new JsonObject();
        data.addProperty("type", "arrowcrates:item");
        data.add("item", stack);
        return weighted(data, weight);
    }

    /**
     * Same shape as item; the commands may use the same placeholders as the start commands.
     */
    public static JsonObject commands(int weight, String... commands) {
        JsonObject data = new JsonObject();
        data.addProperty("type", "arrowcrates:commands");
        data.add("commands", strings(commands));
        return weighted(data, weight);
    }

    private static JsonObject weighted(JsonObject data, int weight) {
        JsonObject entry = new JsonObject();
        entry.add("data", data);
        entry.addProperty("weight", weight);
        return entry;
    }

    private static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    /**
     * CrateLoadingTest relies on this returning null for crates that were not loaded.
     */
    public static class_2248 block(String id) {
        return class_7923.BLOCK.method_10223(ACConstants.of(id));
    }

    /** Places the crate's block at pos, which makes its block entity. */
    public static class_2338 place(String id, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        WORLD.method_8652(pos, block(id).method_9564(), 3);
        return pos;
    }

    /**
     * A crate with delay 5 has run only its start command after four calls and ends on the fifth,
     * while delay 0 still needs one call.
     */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) WORLD.tickBlockEntities();
    }
}
