// Stand-in for Architectury API's Registrar: one registry that a mod registers into directly.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class Registrar<T> {
    private final class_2378<T> registry;

    Registrar(class_2378<T> registry) {
        this.registry = registry;
    }

    public <E extends T> RegistrySupplier<E> register(class_2960 id, Supplier<E> supplier) {
        class_2378.method_10230(registry, id, supplier.get());
        return new RegistrySupplier<>(registry, id);
    }

    public T get(class_2960 id) {
        return registry.method_10223(id);
    }

    public boolean contains(class_2960 id) {
        return registry.method_10250(id);
    }
}
