/*
 * Fabric client entry point, which only passes client-side setup on to Arrowcrates.initClient.
 */
package dev.fenrerio.arrowcrates.fabric.client;

import dev.fenrerio.arrowcrates.Arrowcrates;

import net.fabricmc.api.ClientModInitializer;

public final class ArrowcratesFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Arrowcrates.initClient();
    }
}
