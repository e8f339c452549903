/*
 * Starts up the mod. init runs a status check for "arrowcrates", sets up the built-in crate
 * results, and then initialises each crate registry in a fixed order. initClient gives every entry
 * found in ArrowCrateEntityRegistry.ENTITIES a block entity renderer. It only covers entries that
 * are present when it runs, so it depends on init having filled that map first.
 */
package dev.fenrerio.arrowcrates;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import dev.fenrerio.arrowcrates.client.renderers.CrateBlockRenderer;
import dev.fenrerio.arrowcrates.libs.BuiltInCrateResults;
import dev.fenrerio.arrowcrates.registries.ArrowCrateBlockRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEntityRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateEventRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateItemRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateNetworkManager;
import dev.fenrerio.arrowcrates.registries.ArrowCrateRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateSoundRegistry;
import dev.fenrerio.arrowcrates.registries.ArrowCrateTabRegistry;
import dev.fenrerio.arrowlib.libs.ArrowValidationUtils;

import net.minecraft.class_2591;

public final class Arrowcrates {
    public static void init() {
        // The status check runs before the built-in results and every registry call below.
        ArrowValidationUtils.checkStatus("arrowcrates");

        BuiltInCrateResults.init();
        ArrowCrateRegistry.init();
        ArrowCrateBlockRegistry.init();
        ArrowCrateItemRegistry.init();
        ArrowCrateEntityRegistry.init();
        ArrowCrateTabRegistry.init();
        ArrowCrateEventRegistry.init();
        ArrowCrateNetworkManager.init();
        ArrowCrateSoundRegistry.init();
    }

    public static void initClient() {
        // Each supplier is resolved and cast to class_2591. Every registered type gets the same
        // CrateBlockRenderer, including the types used by simple crates.
        ArrowCrateEntityRegistry.ENTITIES.forEach((id, supplier) -> {
            BlockEntityRendererRegistry.register((class_2591) supplier.get(), c -> new CrateBlockRenderer());
        });
    }
}
