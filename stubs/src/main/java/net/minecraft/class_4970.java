// Stand-in for Minecraft's AbstractBlock: the block behaviour the host calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;

public abstract class class_4970 {
    private final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public class_2251 method_54095() {
        return settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Always empty here; Minecraft rolls the block's loot table.
        return List.of();
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static final Codec<class_2251> field_46532 = Codec.of(new Codec.Writer<>() {
            public <T> T write(com.mojang.serialization.DynamicOps<T> ops, class_2251 value) {
                return ops.createMap(Map.of());
            }
        }, new Codec.Reader<>() {
            public <T> DataResult<class_2251> read(com.mojang.serialization.DynamicOps<T> ops, T input) {
                return DataResult.success(method_9637());
            }
        });
        public float hardness;
        public float resistance;
        public boolean opaque = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }
    }
}
