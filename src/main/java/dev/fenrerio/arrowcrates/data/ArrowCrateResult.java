/*
 * Defines one possible crate outcome: its result type, an item to display for it, and an action
 * run against a level, player and block position.
 */
package dev.fenrerio.arrowcrates.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public interface ArrowCrateResult {

    /**
     * Decoding reads the "type" key and resolves it to an ArrowCrateResultType, then decodes the
     * remaining keys with that type's codec. STREAM_CODEC is built from CODEC.
     */
    MapCodec<ArrowCrateResult> MAP_CODEC = ArrowCrateResultType.CODEC.dispatchMap("type", ArrowCrateResult::getType, ArrowCrateResultType::codec);
    Codec<ArrowCrateResult> CODEC = MAP_CODEC.codec();
    class_9139<class_9129, ArrowCrateResult> STREAM_CODEC = class_9135.method_56896(CODEC);

    ArrowCrateResultType<?> getType();

    LazyItemStack getDisplayableItem();

    void execute(class_1937 level, class_1657 player, class_2338 pos);

}
