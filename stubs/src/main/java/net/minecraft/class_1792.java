// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    /**
     * Settings are ignored; Minecraft's Item takes its properties from them.
     */
    public class_1792(class_1793 settings) {
    }

    public class_1792 method_8389() {
        return this;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public static class class_1793 {
    }
}
