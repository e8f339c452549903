// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final List<class_364> children = new ArrayList<>();
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(c -> {
            if (c instanceof class_339 widget) widget.method_25394(context, mouseX, mouseY, delta);
        });
    }

    public void keyPressed(int keyCode) {
        // Closes on Escape always; Minecraft first asks shouldCloseOnEsc.
        if (keyCode == 256) method_25419();
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        // One line, the stack's toString; Minecraft returns the item's tooltip lines.
        return List.of(class_2561.method_43470(stack.toString()));
    }
}
