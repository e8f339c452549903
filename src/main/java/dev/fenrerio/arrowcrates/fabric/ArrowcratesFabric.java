/*
 * Fabric entry point for the common side; it hands all setup to Arrowcrates.init.
 */
package dev.fenrerio.arrowcrates.fabric;

import dev.fenrerio.arrowcrates.Arrowcrates;

import net.fabricmc.api.ModInitializer;

public final class ArrowcratesFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Arrowcrates.init();
    }
}
