// Stand-in for Minecraft's NbtOps: DynamicOps over NBT elements.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();
    private static final class_2520 END = new Value(null);

    public record Value(Object value) implements class_2520 {
    }

    public record ListElement(List<class_2520> values) implements class_2520 {
    }

    public class_2520 empty() {
        return END;
    }

    /**
     * Keeps the Number as given, whereas Minecraft's NbtOps turns it into a double element.
     */
    public class_2520 createNumeric(Number number) {
        return new Value(number);
    }

    public class_2520 createString(String value) {
        return new Value(value);
    }

    public class_2520 createBoolean(boolean value) {
        return new Value((byte) (value ? 1 : 0));
    }

    public class_2520 createList(List<class_2520> values) {
        return new ListElement(new ArrayList<>(values));
    }

    public class_2520 createMap(Map<String, class_2520> values) {
        class_2487 compound = new class_2487();
        compound.entries.putAll(values);
        return compound;
    }

    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof Value v && v.value() instanceof Number n ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof Value v && v.value() instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
    }

    public DataResult<Boolean> getBooleanValue(class_2520 input) {
        // Tests intValue, where the DynamicOps default tests byteValue, so 256 reads true here and
        // false there.
        return getNumberValue(input).map(n -> n.intValue() != 0);
    }

    public DataResult<List<class_2520>> getList(class_2520 input) {
        return input instanceof ListElement l ? DataResult.success(l.values()) : DataResult.error(() -> "Not a list: " + input);
    }

    public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
        return input instanceof class_2487 c ? DataResult.success(c.entries) : DataResult.error(() -> "Not a map: " + input);
    }

    public <U> U convertTo(DynamicOps<U> outOps, class_2520 input) {
        if (input instanceof class_2487 compound) {
            Map<String, U> map = new LinkedHashMap<>();
            compound.entries.forEach((k, v) -> map.put(k, convertTo(outOps, v)));
            return outOps.createMap(map);
        }
        if (input instanceof ListElement list) return outOps.createList(list.values().stream().map(e -> convertTo(outOps, e)).toList());
        Object value = input == null ? null : ((Value) input).value();
        if (value instanceof Number n) return outOps.createNumeric(n);
        return value == null ? outOps.empty() : outOps.createString(value.toString());
    }
}
