// Stand-in for Minecraft's DataPool: weighted entries, drawn by weight.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_6005<E> {
    private final List<class_6008.class_6010<E>> entries;
    private final int totalWeight;

    private class_6005(List<class_6008.class_6010<E>> entries) {
        this.entries = List.copyOf(entries);
        this.totalWeight = entries.stream().mapToInt(e -> e.weight().value()).sum();
    }

    public static <E> class_6006<E> method_34971() {
        return new class_6006<>();
    }

    public static <E> Codec<class_6005<E>> method_34972(Codec<E> dataCodec) {
        Codec<class_6007> weight = Codec.INT.flatXmap(
                w -> w > 0 ? DataResult.success(new class_6007(w)) : DataResult.error(() -> "Weight must be positive: " + w),
                w -> DataResult.success(w.value()));
        Codec<class_6008.class_6010<E>> entry = RecordCodecBuilder.<class_6008.class_6010<E>>mapCodec(instance -> instance.group(
                dataCodec.fieldOf("data").forGetter(class_6008.class_6010::comp_2542),
                weight.fieldOf("weight").forGetter(class_6008.class_6010::weight)
        ).apply(instance, class_6008.class_6010::new)).codec();
        return entry.listOf().xmap(class_6005::new, class_6005::method_34994);
    }

    public List<class_6008.class_6010<E>> method_34994() {
        return entries;
    }

    public Optional<E> method_34973(class_5819 random) {
        if (totalWeight == 0) return Optional.empty();
        int roll = random.method_43048(totalWeight);
        for (class_6008.class_6010<E> entry : entries) {
            roll -= entry.weight().value();
            if (roll < 0) return Optional.of(entry.comp_2542());
        }
        return Optional.empty();
    }

    public static class class_6006<E> {
        private final List<class_6008.class_6010<E>> entries = new ArrayList<>();

        public class_6006<E> method_54453(E data) {
            entries.add(new class_6008.class_6010<>(data, new class_6007(1)));
            return this;
        }

        public class_6005<E> method_34974() {
            return new class_6005<>(entries);
        }
    }
}
