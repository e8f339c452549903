// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private int x;
    private int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22762;
    public boolean field_22763 = true;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Always updates hover and draws; Minecraft skips both when the widget is not visible.
        field_22762 = mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);
}
