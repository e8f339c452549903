// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private static final Codec<class_1792> ITEM_CODEC = Codec.STRING.flatXmap(id -> {
        class_2960 key = class_2960.method_12829(id);
        class_1792 item = key == null ? null : class_7923.ITEM.method_10223(key);
        return item != null ? DataResult.success(item) : DataResult.error(() -> "Unknown item: " + id);
    }, item -> {
        class_2960 key = item == null ? null : class_7923.ITEM.method_10221(item);
        return key != null ? DataResult.success(key.toString()) : DataResult.error(() -> "Unregistered item: " + item);
    });
    /**
     * Any count is accepted; Minecraft's codec limits it to 1 through 99.
     */
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.<class_1799>mapCodec(instance -> instance.group(
            ITEM_CODEC.fieldOf("id").forGetter(class_1799::method_7909),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(instance, class_1799::new)).codec();
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
        public class_1799 decode(class_9129 buf) {
            // A plain int count and an id string, where Minecraft writes a VarInt count, a
            // registry entry and components.
            int count = buf.readInt();
            return count <= 0 ? field_8037 : new class_1799(class_7923.ITEM.method_10223(class_2960.method_12829(class_9135.field_48554.decode(buf))), count);
        }

        public void encode(class_9129 buf, class_1799 stack) {
            buf.writeInt(stack.method_7960() ? 0 : stack.count);
            if (!stack.method_7960()) class_9135.field_48554.encode(buf, class_7923.ITEM.method_10221(stack.item).toString());
        }
    };

    private final class_1792 item;
    /**
     * Count is final here, while Minecraft's stacks change their count in place.
     */
    private final int count;

    public class_1799(class_6880<class_1792> entry) {
        this(entry.comp_349(), 1);
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public Optional<Object> method_32347() {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.ITEM.method_10221(item);
    }
}
