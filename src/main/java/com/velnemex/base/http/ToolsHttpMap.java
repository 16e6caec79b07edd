/*
 * A form map for ToolsHttp that keeps insertion order, stores ints as text and turns null values
 * into "", so encoding never meets null.
 */
package com.velnemex.base.http;

import java.util.LinkedHashMap;

public class ToolsHttpMap extends LinkedHashMap<String, String> {

    public String put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public String put(String key, String value) {
        return super.put(key, value == null ? "" : value);
    }
}
