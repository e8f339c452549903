/*
 * Central constants for the mod. It holds the mod id and a helper that builds namespaced
 * identifiers under it. It also holds config paths, registry and payload ids, animation names and
 * data tag keys.
 */
package dev.fenrerio.arrowcrates.libs;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.class_2960;

public class ACConstants {

    public static final String MODID = "arrowcrates";

    /**
     * Every id passed here is namespaced with MODID, so of("crate_opened") gives
     * arrowcrates:crate_opened.
     */
    public static class_2960 of(String id) {
        return class_2960.method_60655(MODID, id);
    }

    public static class PATHS {

        /**
         * These paths are relative, so they resolve against the working directory as
         * config/arrowcrates and config/arrowcrates/crates.
         */
        public static final Path CONFIG_DIR = Paths.get("config", MODID);
        public static final Path CRATE_DATA = CONFIG_DIR.resolve("crates");

    }

    public static class IDS {

        public static final class_2960 ARROW_CRATE_RESULT_REGISTRY_ID = of("crate_result_types");
        public static final class_2960 CRATE_OPENED_PAYLOAD = of("crate_opened");


        public static final String IDLE = "idle";
        public static final String OPEN = "open";
        public static final String ANIMATION_CONTROLLER = "crate_controller";
    }

    public static class TAGS {

        public static final String DATA_ID_TAG = "data_id";
        public static final String OPEN_TICKS_TAG = "open_ticks";
        public static final String OPENING_PLAYER_TAG = "opening_player";
        public static final String CRATE_DATA_TAG = "crate_data";

    }

}
