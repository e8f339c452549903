// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public interface class_9135 {
    /**
     * Four-byte int length, not Minecraft's VarInt, and no length limit.
     */
    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        public String decode(ByteBuf buf) {
            byte[] bytes = new byte[buf.readInt()];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }
    };

    static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> fromIndex, ToIntFunction<T> toIndex) {
        return new class_9139<>() {
            public T decode(ByteBuf buf) {
                return fromIndex.apply(buf.readInt());
            }

            public void encode(ByteBuf buf, T value) {
                // Index as a four-byte int; Minecraft writes a VarInt.
                buf.writeInt(toIndex.applyAsInt(value));
            }
        };
    }

    static <T> class_9139<class_9129, T> method_56896(Codec<T> codec) {
        return new class_9139<>() {
            public T decode(class_9129 buf) {
                // Goes through JSON text; Minecraft carries the value as NBT with registry-aware
                // ops.
                return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(field_48554.decode(buf))).getOrThrow();
            }

            public void encode(class_9129 buf, T value) {
                field_48554.encode(buf, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString());
            }
        };
    }

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> new class_9139<>() {
            public List<V> decode(B buf) {
                List<V> list = new ArrayList<>();
                for (int i = buf.readInt(); i > 0; i--) list.add(codec.decode(buf));
                return list;
            }

            public void encode(B buf, List<V> values) {
                buf.writeInt(values.size());
                values.forEach(v -> codec.encode(buf, v));
            }
        };
    }
}
