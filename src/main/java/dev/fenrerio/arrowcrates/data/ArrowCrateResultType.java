/*
 * Pairs a result type id with the codec used for results of that type.
 */
package dev.fenrerio.arrowcrates.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import dev.fenrerio.arrowcrates.registries.ArrowCrateResultRegistry;

import net.minecraft.class_2960;

public record ArrowCrateResultType<T extends ArrowCrateResult>(class_2960 id, MapCodec<T> codec) {
    /**
     * The string is parsed as a resource id and looked up in the registry. A malformed id and an
     * unregistered id each return a DataResult error instead of throwing, and encoding writes the
     * id back as a string.
     */
    public static final Codec<ArrowCrateResultType<?>> CODEC = Codec.STRING.flatXmap(id -> {
        class_2960 loc = class_2960.method_12829(id);
        if (loc == null) return DataResult.error(() -> "Unknown result type: " + id);
        ArrowCrateResultType<?> result = ArrowCrateResultRegistry.getResultType(loc);
        return result != null ? DataResult.success(result) : DataResult.error(() -> "Unknown result type registered for ID: " + id);
    }, type -> DataResult.success(type.id().toString()));
}
