// Stand-in for Minecraft's Registries: the game's registries, found by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
    public static final class_2378<class_1792> ITEM = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2248> BLOCK = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_2591<?>> BLOCK_ENTITY_TYPE = new class_2378<>(class_7924.field_41255);
    public static final class_2378<class_1761> ITEM_GROUP = new class_2378<>(class_7924.field_44688);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_7924.SOUND_EVENT);

    static {
        Object vanillaItems = class_1802.field_8477;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> get(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) REGISTRIES.get(key);
    }
}
