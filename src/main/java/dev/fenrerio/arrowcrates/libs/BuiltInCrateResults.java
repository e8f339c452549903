/*
 * Registers the two built-in crate result types, item and commands, under mod-namespaced ids. It
 * keeps the returned types in static fields that the result records return from getType. The
 * fields stay null until init runs, so init has to run before getType is called on either result.
 */
package dev.fenrerio.arrowcrates.libs;

import com.mojang.serialization.MapCodec;

import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateResultType;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultCommands;
import dev.fenrerio.arrowcrates.data.crateresults.CrateResultItem;
import dev.fenrerio.arrowcrates.registries.ArrowCrateResultRegistry;

public class BuiltInCrateResults {

    public static ArrowCrateResultType<CrateResultItem> ITEM;
    public static ArrowCrateResultType<CrateResultCommands> COMMANDS;

    public static void init() {
        ITEM = register("item", CrateResultItem.CODEC);
        COMMANDS = register("commands", CrateResultCommands.CODEC);
    }

    private static <T extends ArrowCrateResult> ArrowCrateResultType<T> register(String id, MapCodec<T> codec) {
        return register(new ArrowCrateResultType<>(ACConstants.of(id), codec));
    }

    /**
     * Returns what the registry gives back, and that is the value the static fields store.
     */
    private static <T extends ArrowCrateResult> ArrowCrateResultType<T> register(ArrowCrateResultType<T> type) {
        return ArrowCrateResultRegistry.registerResultType(type);
    }

}
