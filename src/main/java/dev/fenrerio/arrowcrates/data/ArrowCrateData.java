/*
 * Describes one crate as defined in data: its id, enabled flag, pulls, delay, start and end
 * command lists, weighted drops, crate type and block type. The drops are a weighted list of
 * results, each decoded through the result type dispatch.
 */
package dev.fenrerio.arrowcrates.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_6005;

public record ArrowCrateData(
        String id,
        boolean enabled,
        int pulls,
        int delay,
        List<String> startCommands,
        List<String> endCommands,
        class_6005<ArrowCrateResult> drops,
        ArrowCrateType type,
        ArrowCrateBlockType blockType) {

    /**
     * Every field uses fieldOf with no default, so any missing key makes decoding fail. The drops
     * entry is decoded as a weighted list whose entries go through ArrowCrateResult.CODEC.
     */
    public static final MapCodec<ArrowCrateData> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("id").forGetter(ArrowCrateData::id),
            Codec.BOOL.fieldOf("enabled").forGetter(ArrowCrateData::enabled),
            Codec.INT.fieldOf("pulls").forGetter(ArrowCrateData::pulls),
            Codec.INT.fieldOf("delay").forGetter(ArrowCrateData::delay),
            Codec.STRING.listOf().fieldOf("startCommands").forGetter(ArrowCrateData::startCommands),
            Codec.STRING.listOf().fieldOf("endCommands").forGetter(ArrowCrateData::endCommands),
            class_6005.method_34972(ArrowCrateResult.CODEC).fieldOf("drops").forGetter(ArrowCrateData::drops),
            ArrowCrateType.CODEC.fieldOf("type").forGetter(ArrowCrateData::type),
            ArrowCrateBlockType.CODEC.fieldOf("blockType").forGetter(ArrowCrateData::blockType)
    ).apply(instance, ArrowCrateData::new));

    /**
     * The same fields as MAP_CODEC, wrapped as a standalone codec for places that expect a whole
     * object rather than keys merged into another map.
     */
    public static final Codec<ArrowCrateData> CODEC = MAP_CODEC.codec();
}
