// Stand-in for Minecraft's NbtCompound: named NBT elements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2509.Value(value));
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof class_2509.Value v && v.value() instanceof Number n ? n.intValue() : 0;
    }

    public void method_25927(String key, UUID uuid) {
        // Stores the UUID object itself; Minecraft stores a UUID as an array of four ints.
        entries.put(key, new class_2509.Value(uuid));
    }

    public UUID method_25926(String key) {
        return (UUID) ((class_2509.Value) entries.get(key)).value();
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2509.Value v && v.value() instanceof UUID;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
