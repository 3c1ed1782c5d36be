// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: the operations a data format offers to codecs.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createMap(Map<String, T> map);

    DataResult<Map<String, T>> getMap(T input);
}
