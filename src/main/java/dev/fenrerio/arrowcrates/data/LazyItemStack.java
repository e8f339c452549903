/*
 * Holds an item stack either as raw JSON that get() parses on first use and then caches, or as a
 * stack given ready-made. Decoding through CODEC only stores the JSON, so items are resolved only
 * when get() is first called.
 */
package dev.fenrerio.arrowcrates.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class LazyItemStack {

    public static final Codec<LazyItemStack> CODEC = Codec.PASSTHROUGH.xmap(
            dynamic -> new LazyItemStack(dynamic.convert(JsonOps.INSTANCE).getValue()),
            // A stack-made instance has no raw JSON, so its stack is encoded instead; an empty
            // stack, which the stack codec refuses, is encoded as JSON null and decodes as empty.
            lazy -> new Dynamic<>(JsonOps.INSTANCE, lazy.rawJson != null ? lazy.rawJson
                    : class_1799.field_24671.encodeStart(JsonOps.INSTANCE, lazy.get()).result().orElse(JsonNull.INSTANCE))
    );

    /**
     * EMPTY is stack-made, so it carries no raw JSON.
     */
    public static final LazyItemStack EMPTY = new LazyItemStack(class_1799.field_8037);
    private final JsonElement rawJson;
    /**
     * This field stays null until get() first runs for JSON-made instances.
     */
    private class_1799 cachedStack = null;

    public LazyItemStack(JsonElement rawJson) {
        this.rawJson = rawJson;
    }

    public LazyItemStack(class_1799 stack) {
        this.rawJson = null;
        this.cachedStack = stack;
    }

    public LazyItemStack(class_1792 item) {
        this(new class_1799(item, 1));
    }

    public LazyItemStack(class_1792 item, int count) {
        this(new class_1799(item, count));
    }

    public class_1799 get() {
        if (cachedStack == null) {
            // JSON null, which CODEC writes for an empty stack, decodes to the empty stack here.
            if (rawJson != null && !rawJson.isJsonNull()) {
                // If parsing fails, the empty stack is cached, so the failed parse is not retried
                // on later calls.
                cachedStack = class_1799.field_24671.parse(JsonOps.INSTANCE, rawJson).result().orElse(class_1799.field_8037);
            } else {
                cachedStack = class_1799.field_8037;
            }
        }
        return cachedStack;
    }

    public boolean isEmpty() {
        return rawJson == null || rawJson.isJsonNull();
    }
}
