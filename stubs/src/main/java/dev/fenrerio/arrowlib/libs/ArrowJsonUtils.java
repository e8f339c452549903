// Stand-in for the author's arrowlib library, written from the mod's calls: JSON files in a folder.
package dev.fenrerio.arrowlib.libs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;

import org.slf4j.LoggerFactory;

public class ArrowJsonUtils {
    public static void saveToJson(File dir, String fileName, JsonElement json) {
        dir.mkdirs();
        try (Writer writer = Files.newBufferedWriter(new File(dir, fileName).toPath())) {
            ArrowConstants.makeGSON().toJson(json, writer);
        } catch (IOException e) {
            LoggerFactory.getLogger("arrowlib").error("Could not write {}", fileName, e);
        }
    }

    public static JsonElement loadFromJson(File dir, String fileName, JsonElement defaultValue) {
        try (Reader reader = Files.newBufferedReader(new File(dir, fileName).toPath())) {
            return JsonParser.parseReader(reader);
        } catch (IOException | RuntimeException e) {
            LoggerFactory.getLogger("arrowlib").error("Could not read {}: {}", fileName, e.getMessage());
            return defaultValue;
        }
    }
}
