/*
 * Registers block entity types on a DeferredRegister and indexes their suppliers by crate id in
 * two maps, one filled by register and one by registerSimple. get searches both maps, which lets a
 * block entity factory fetch its own type lazily once registration has happened.
 */
package dev.fenrerio.arrowcrates.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrowcrates.libs.ACConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7924;

public class ArrowCrateEntityRegistry {
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(ACConstants.MODID, class_7924.field_41255);
    /**
     * Both maps are keyed by the bare id string, not by the namespaced id.
     */
    public static final Map<String, RegistrySupplier<class_2591<?>>> ENTITIES = new HashMap<>();
    public static final Map<String, RegistrySupplier<class_2591<?>>> SIMPLE_ENTITIES = new HashMap<>();

    public static void init() {
       BLOCK_ENTITIES.register();
    }


    public static <T extends class_2586> void register(String id, class_2591.class_5559<? extends T> blockEntitySupplier, Supplier<? extends class_2248> blocks) {
        // The builder call sits inside the lambda, so blocks.get() runs only when the entry is
        // resolved, not while the entry is being queued, which may be before the block exists.
        RegistrySupplier<class_2591<?>> supplier = BLOCK_ENTITIES.register(id, () -> class_2591.class_2592.method_20528(blockEntitySupplier, blocks.get()).method_11034(null));
        ENTITIES.put(id, supplier);
    }
    public static <T extends class_2586> void registerSimple(String id, class_2591.class_5559<? extends T> blockEntitySupplier, Supplier<? extends class_2248> blocks) {
        RegistrySupplier<class_2591<?>> supplier = BLOCK_ENTITIES.register(id, () -> class_2591.class_2592.method_20528(blockEntitySupplier, blocks.get()).method_11034(null));
        SIMPLE_ENTITIES.put(id, supplier);
    }

    /**
     * SIMPLE_ENTITIES wins when an id is in both maps. An id found in neither map returns null, so
     * a caller that chains .get() would throw NullPointerException.
     */
    public static RegistrySupplier<class_2591<?>> get(String id) {
        if(SIMPLE_ENTITIES.containsKey(id)) return SIMPLE_ENTITIES.get(id);
        else return ENTITIES.get(id);
    }

}
