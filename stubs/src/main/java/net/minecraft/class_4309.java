// Stand-in for Minecraft's JsonDataLoader.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    /**
     * Ignores both; Minecraft's loader reads that data folder's JSON with the Gson.
     */
    protected class_4309(Gson gson, String dataType) {
    }
}
