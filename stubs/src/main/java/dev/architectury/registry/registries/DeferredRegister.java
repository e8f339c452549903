// Stand-in for Architectury API's DeferredRegister: queues entries until register(), then registers at once.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, Supplier<? extends T>> queued = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        class_2960 fullId = class_2960.method_60655(modId, id);
        if (registered) class_2378.method_10230(class_7923.get(key), fullId, supplier.get());
        else queued.put(fullId, supplier);
        return new RegistrySupplier<>(class_7923.get(key), fullId);
    }

    /**
     * A second call here does nothing, while Architectury throws IllegalStateException when a
     * deferred register is registered twice.
     */
    public void register() {
        registered = true;
        queued.forEach((id, supplier) -> class_2378.method_10230(class_7923.get(key), id, supplier.get()));
        queued.clear();
    }
}
