/*
 * Lists the four crate types. CODEC uses their string ids, while STREAM_CODEC sends their ordinal.
 */
package dev.fenrerio.arrowcrates.data;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_3542;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public enum ArrowCrateType implements class_3542 {
    SLOTS("slots"),
    WHEEL("wheel"),
    DROP("drop"),
    INTERACT("interact");

    public static final Codec<ArrowCrateType> CODEC = class_3542.method_53955(ArrowCrateType::values);
    /**
     * Values travel by ordinal, so reordering the constants changes what each number means. An
     * index outside 0 to 3 throws when values() is indexed.
     */
    public static final class_9139<ByteBuf, ArrowCrateType> STREAM_CODEC =
            class_9135.method_56375(index -> values()[index], Enum::ordinal);
    final String id;

    ArrowCrateType(@NotNull String id) {
        this.id = id;
    }

    @Override
    public @NotNull String method_15434() {
        return id;
    }

}
