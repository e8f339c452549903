// Stand-in for Minecraft's DrawContext: keeps the items and text drawn with their positions; other drawing does nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_332 {
    public record Drawn(Object what, int x, int y) {
    }

    public final List<Drawn> items = new ArrayList<>();
    public final List<Drawn> texts = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    public void method_44380() {
    }

    public void method_51427(class_1799 stack, int x, int y) {
        items.add(new Drawn(stack, x, y));
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Drawn(text, x, y));
        // Assumes six pixels a character; Minecraft measures each glyph with the text renderer.
        return x + text.length() * 6;
    }

    public void method_51437(class_327 renderer, List<class_2561> text, Optional<?> data, int x, int y) {
    }
}
