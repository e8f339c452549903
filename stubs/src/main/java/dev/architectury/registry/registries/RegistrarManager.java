// Stand-in for Architectury API's RegistrarManager: builds new registries for a mod.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class RegistrarManager {
    public static RegistrarManager get(String modId) {
        return new RegistrarManager();
    }

    @SafeVarargs
    public final <T> Builder<T> builder(class_2960 registryId, T... typeGetter) {
        return new Builder<>(registryId);
    }

    public record Builder<T>(class_2960 registryId) {
        @SuppressWarnings("rawtypes")
        public Registrar build() {
            return new Registrar<>(new class_2378<>(class_5321.method_29180(registryId)));
        }
    }
}
