// Stand-in for Minecraft's StringIdentifiable: enums stored by their string id.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> Codec<E> method_53955(Supplier<E[]> values) {
        return Codec.STRING.flatXmap(
                name -> Arrays.stream(values.get()).filter(e -> e.method_15434().equals(name)).findFirst()
                        .<DataResult<E>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)),
                e -> DataResult.success(e.method_15434()));
    }
}
