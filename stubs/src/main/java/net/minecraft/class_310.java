// Stand-in for Minecraft's MinecraftClient: the current screen, the player, sounds and a fixed window size.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;
    public class_1657 player;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        // Fixed 640 by 360, not the window's scaled size.
        if (screen != null) screen.init(this, 640, 360);
    }
}
