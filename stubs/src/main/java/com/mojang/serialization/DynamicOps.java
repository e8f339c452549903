// Stand-in for Mojang DataFixerUpper's DynamicOps: builds and reads one tree format (JSON, NBT).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number number);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(List<T> values);

    T createMap(Map<String, T> values);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<List<T>> getList(T input);

    DataResult<Map<String, T>> getMap(T input);

    <U> U convertTo(DynamicOps<U> outOps, T input);
}
