// Stand-in for the author's arrowlib library, written from the mod's calls: fills placeholders.
package dev.fenrerio.arrowlib.libs;

import net.minecraft.class_1657;
import net.minecraft.class_2338;

public class ArrowStringUtils {
    public static String replacePlayerPlaceholders(String text, String prefix, class_1657 player) {
        return text.replace("{" + prefix + "name}", player.getName());
    }

    public static String replaceBlockPosPlaceHolders(String text, String prefix, class_2338 pos) {
        return text.replace("{" + prefix + "x}", String.valueOf(pos.method_10263()))
                .replace("{" + prefix + "y}", String.valueOf(pos.method_10264()))
                .replace("{" + prefix + "z}", String.valueOf(pos.method_10260()));
    }
}
