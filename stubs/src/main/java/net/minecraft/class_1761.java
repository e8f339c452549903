// Stand-in for Minecraft's ItemGroup (a creative tab) and its Builder.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(Supplier<class_1799> icon, class_7914 entries) {
        this.icon = icon;
        this.entries = entries;
    }

    public class_1799 icon() {
        return icon.get();
    }

    public List<class_1799> entries() {
        List<class_1799> stacks = new ArrayList<>();
        // Entries get a null display context, unlike Minecraft, which passes the current one.
        entries.accept(null, stacks::add);
        return stacks;
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);
    }

    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_7914 entries;

        /**
         * The display name is dropped; Minecraft's builder keeps it as the tab title.
         */
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(icon, entries);
        }
    }
}
