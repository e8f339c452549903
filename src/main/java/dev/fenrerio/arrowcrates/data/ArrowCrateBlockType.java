/*
 * Lists the two block variants a crate can use. CODEC reads and writes them by the ids "simple"
 * and "advanced" that method_15434 returns, and unknown strings fail to decode.
 */
package dev.fenrerio.arrowcrates.data;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

import org.jetbrains.annotations.NotNull;

public enum ArrowCrateBlockType implements class_3542 {
    SIMPLE("simple"),
    ADVANCED("advanced");

    public static final Codec<ArrowCrateBlockType> CODEC = class_3542.method_53955(ArrowCrateBlockType::values);
    private final String id;

    ArrowCrateBlockType(@NotNull String id) {
        this.id = id;
    }

    @Override
    public @NotNull String method_15434() {
        return id;
    }
}
