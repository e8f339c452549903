// Stand-in for Mojang DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement createNumeric(Number number) {
        return new JsonPrimitive(number);
    }

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<String, JsonElement> values) {
        JsonObject object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    public DataResult<Number> getNumberValue(JsonElement input) {
        // Only JSON numbers pass in this stub; DataFixerUpper's JsonOps also reads a boolean as 1
        // or 0.
        return input instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<String> getStringValue(JsonElement input) {
        // Only JSON strings pass here; the library also accepts a number and returns its text.
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // Only true and false pass here; the library also reads a number, non-zero as true.
        return input instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<List<JsonElement>> getList(JsonElement input) {
        return input instanceof JsonArray a ? DataResult.success(a.asList()) : DataResult.error(() -> "Not a list: " + input);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        return input instanceof JsonObject o ? DataResult.success(o.asMap()) : DataResult.error(() -> "Not a map: " + input);
    }

    public <U> U convertTo(DynamicOps<U> outOps, JsonElement input) {
        if (input.isJsonNull()) return outOps.empty();
        if (input instanceof JsonPrimitive p) {
            if (p.isBoolean()) return outOps.createBoolean(p.getAsBoolean());
            if (p.isNumber()) return outOps.createNumeric(p.getAsNumber());
            return outOps.createString(p.getAsString());
        }
        if (input instanceof JsonArray a) {
            List<U> list = new ArrayList<>();
            a.forEach(e -> list.add(convertTo(outOps, e)));
            return outOps.createList(list);
        }
        Map<String, U> map = new LinkedHashMap<>();
        input.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), convertTo(outOps, e.getValue())));
        return outOps.createMap(map);
    }
}
