// Stand-in for the author's arrowlib library, written from the mod's calls: buttons.
package dev.fenrerio.arrowlib.libs;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public class ArrowGuiUtils {
    public static class_4185.class_7840 createButton(String key, class_4185.class_4241 action, int x, int y, int width, int height) {
        return new class_4185.class_7840(class_2561.method_43471(key), action).dimensions(x, y, width, height);
    }
}
