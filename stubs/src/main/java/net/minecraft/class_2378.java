// Stand-in for Minecraft's Registry: ids to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        class_7923.REGISTRIES.put(key, this);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Adding duplicate key " + id);
        return entry;
    }

    /**
     * Unknown ids give null; Minecraft's item and block registries return their default entry.
     */
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    public class_2960 method_10221(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
