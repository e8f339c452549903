/*
 * Loads crate data as a resource reload step. The parent class is built with arrowlib's Gson and
 * the mod id. Its reload callback, method_18788, forwards the parsed map of identifiers to JSON
 * elements into apply.
 */
package dev.fenrerio.arrowcrates.managers;

import com.google.gson.JsonElement;

import dev.fenrerio.arrowcrates.libs.ACConstants;
import dev.fenrerio.arrowlib.libs.ArrowConstants;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrateDataManager extends class_4309 {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrateDataManager.class);

    public CrateDataManager() {
        super(ArrowConstants.makeGSON(), ACConstants.MODID);
    }

    /**
     * This is not an override; it only runs because method_18788 calls it, and it gets the whole
     * map at once.
     */
    protected void apply(Map<class_2960, JsonElement> object, class_3300 resourceManager, class_3695 profilerFiller) {
        LOGGER.info("Loading ArrowCrates Crates...");

        // Entries are read but not used yet
        for(Map.Entry<class_2960, JsonElement> entry : object.entrySet()) {
            class_2960 fileID = entry.getKey();
            JsonElement value = entry.getValue();
        }
    }

    @Override
    protected void method_18788(Map<class_2960, JsonElement> object, class_3300 resourceManager, class_3695 profilerFiller) {
        apply(object, resourceManager, profilerFiller);
    }
}
