/*
 * Holds two separate lookups. One is a platform registry of ArrowCrateResultType entries built
 * through Architectury's RegistrarManager; the other is an in-memory map of ArrowCrateResult
 * instances keyed by class_2960 id. Both throw IllegalStateException when an id is registered
 * twice, and only the result map can be emptied, through clearResults.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrarManager;
import dev.fenrerio.arrowcrates.data.ArrowCrateResult;
import dev.fenrerio.arrowcrates.data.ArrowCrateResultType;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ArrowCrateResultRegistry {

    public static final class_5321<class_2378<ArrowCrateResult>> REGISTRY_KEY = class_5321.method_29180(ACConstants.IDS.ARROW_CRATE_RESULT_REGISTRY_ID);
    private static final Map<class_2960, ArrowCrateResult> RESULTS = new HashMap<>();
    /**
     * The registrar is built under REGISTRY_KEY's id; the empty array only supplies the element
     * type to the builder.
     */
    private static final Registrar<ArrowCrateResultType<?>> REGISTRAR = RegistrarManager.get(ACConstants.MODID).builder(REGISTRY_KEY.method_29177(), new ArrowCrateResultType[0]).build();


    @NotNull
    public static <T extends ArrowCrateResult> ArrowCrateResultType<T> registerResultType(@NotNull ArrowCrateResultType<T> type) {
        // The check fails a duplicate type id here, with the id in the message.
        if(REGISTRAR.contains(type.id())) {
            throw new IllegalStateException(type.id() + " is already registered");
        }
        REGISTRAR.register(type.id(), () -> type);
        return type;
    }

    @Nullable
    public static ArrowCrateResultType<?> getResultType(class_2960 loc) {
        return REGISTRAR.get(loc);
    }
    @Nullable
    public static ArrowCrateResult getResult(class_2960 id) {
        return RESULTS.get(id);
    }
    @Nullable
    public static <T extends ArrowCrateResult> T getResult(class_2960 id, Class<T> type) {
        ArrowCrateResult result = getResult(id);
        if(type.isInstance(result)) {
            return type.cast(result);
        }
        return null;
    }
    public static <T extends ArrowCrateResult> T registerResult(class_2960 id, T result) {
        // A duplicate id throws instead of overwriting, so reloading needs clearResults first.
        if(RESULTS.containsKey(id)) throw new IllegalStateException(id.toString() + " is already registered");
        RESULTS.put(id, result);
        return result;
    }
    /**
     * Only RESULTS is emptied; registered result types stay.
     */
    public static void clearResults() {
        RESULTS.clear();
    }

}
