// Stand-in for the author's arrowlib library, written from the mod's calls.
package dev.fenrerio.arrowlib.libs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ArrowConstants {
    public static Gson makeGSON() {
        return new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    }
}
