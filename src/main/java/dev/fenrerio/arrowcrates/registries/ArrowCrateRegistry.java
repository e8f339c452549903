/*
 * Reads crate definitions from JSON files in the crate data folder, decodes each one with
 * ArrowCrateData.CODEC and registers the enabled ones. Registering a crate creates its block,
 * block entity type and item through the block, entity and item registries, choosing the simple or
 * advanced classes by block type, and records the data in DATA_LIST. When the folder holds no JSON
 * files, an example crate is written out and registered instead.
 */
package dev.fenrerio.arrowcrates.registries;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrowcrates.blocks.CrateBlock;
import dev.fenrerio.arrowcrates.blocks.SimpleCrateBlock;
import dev.fenrerio.arrowcrates.blocks.entities.CrateBlockEntity;
import dev.fenrerio.arrowcrates.blocks.entities.SimpleCrateBlockEntity;
import dev.fenrerio.arrowcrates.data.ArrowCrateBlockType;
import dev.fenrerio.arrowcrates.data.ArrowCrateData;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateType;
import dev.fenrerio.arrowcrates.data.LazyItemStack;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultCommands;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultItem;
import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowlib.libs.ArrowJsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_4970;
import net.minecraft.class_6005;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrowCrateRegistry {
    private static final Logger LOGGER = LoggerFactory.getLogger(ACConstants.MODID);
    private static final File DIR = ACConstants.PATHS.CRATE_DATA.toFile();
    /**
     * Crates that reach the end of register are kept here in load order, and getData returns this
     * list itself.
     */
    private static final List<ArrowCrateData> DATA_LIST = new ArrayList<>();
    public static void init() {
        load();
    }

    public static void register(ArrowCrateData data) {
        // A disabled crate is logged and gets no block, no item and no DATA_LIST entry.
        if(!data.enabled()) {
            LOGGER.warn("{} is not enabled", data.id());
            return;
        }
        if(data.blockType().equals(ArrowCrateBlockType.SIMPLE)) {
            // The block, the block entity type and the item all use data.id() as their registry
            // id.
            RegistrySupplier<SimpleCrateBlock> simpleBlockSupplier = ArrowCrateBlockRegistry.registerSimple(data.id(), () -> new SimpleCrateBlock(class_4970.class_2251.method_9637().method_22488(), data));
            // The factory looks up its own type by id when a block entity is built, because the
            // type's supplier only comes back from the same registerSimple call that takes this
            // lambda.
            ArrowCrateEntityRegistry.registerSimple(data.id(), (pos, state) -> new SimpleCrateBlockEntity(ArrowCrateEntityRegistry.get(data.id()).get(), data, pos, state), simpleBlockSupplier);
            ArrowCrateItemRegistry.register(data, simpleBlockSupplier);
        } else if(data.blockType().equals(ArrowCrateBlockType.ADVANCED)) {
            RegistrySupplier<CrateBlock> blockSupplier = ArrowCrateBlockRegistry.register(data.id(), () -> new CrateBlock(class_4970.class_2251.method_9637().method_22488(), data));
            ArrowCrateEntityRegistry.register(data.id(), (pos, state) -> new CrateBlockEntity(ArrowCrateEntityRegistry.get(data.id()).get(), data, pos, state), blockSupplier);
            ArrowCrateItemRegistry.register(data, blockSupplier);
        }
        // A block type that is neither SIMPLE nor ADVANCED registers nothing but is still added to
        // DATA_LIST.
        DATA_LIST.add(data);
    }

    public static List<ArrowCrateData> getData() {
        return DATA_LIST;
    }


    public static void load() {
        // mkdirs returns true only when it created the folder, so this message is logged only when
        // the folder did not already exist.
        if(DIR.mkdirs()) LOGGER.info("Crate Data Folder Created: {}", DIR);
        File[] files = DIR.listFiles((d, name) -> name.endsWith(".json"));
        // listFiles returns null when the folder cannot be listed, and then nothing loads, not
        // even the example.
        if(files == null) return;
        if(files.length == 0) {

            // No crate files yet: write and register an example crate
            class_6005<ArrowCrateResult> drops = class_6005.<ArrowCrateResult>method_34971()
                    .method_54453(new CrateResultItem(new LazyItemStack(class_1802.field_8477, 4)))
                    .method_54453(new CrateResultCommands(Arrays.asList("give {player_name} arrowcrates:example 1", "time set night")))
                    .method_34974();

            ArrowCrateData data = new ArrowCrateData("example",
                    true,
                    5,
                    40,
                    Collections.singletonList("tellraw @a {\"text\":\"{player_name} opened the Example Crate\",\"color\":\"green\"}"),
                    Collections.singletonList("playsound minecraft:entity.lightning_bolt.thunder master {player_name} {x} {y} {z}"),
                    drops,
                    ArrowCrateType.INTERACT,
                    ArrowCrateBlockType.ADVANCED
            );

            // The example is encoded with the same codec used for reading. If encoding fails, the
            // errors are logged and no file is written, but the crate is still registered below.
            ArrowCrateData.CODEC.encodeStart(JsonOps.INSTANCE, data)
                .resultOrPartial(LOGGER::error)
                .ifPresent(json -> ArrowJsonUtils.saveToJson(DIR, "example.json", json));
            // The example has to be registered here because files is the empty array read before
            // example.json was written, so the loop below does not see it.
            register(data);
        }

        for(File file : files) {
            // A null result from ArrowJsonUtils.loadFromJson skips the file.
            JsonElement json = ArrowJsonUtils.loadFromJson(DIR, file.getName(), null);
            if(json == null) continue;

            // resultOrPartial logs decode errors and still registers a partial result if the codec
            // produced one; a file with no result at all is skipped.
            ArrowCrateData.CODEC.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(LOGGER::error)
                    .ifPresent(ArrowCrateRegistry::register);
        }
    }
}
