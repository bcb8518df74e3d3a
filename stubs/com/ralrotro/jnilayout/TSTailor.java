/*
 * Stand-in for the layout engine's tailors: each keeps the settings it is given by name.
 */
package com.ralrotro.jnilayout;

import java.util.HashMap;
import java.util.Map;

public class TSTailor {
    private final Map values = new HashMap();

    protected void set(String name, Object value) {
        values.put(name, value);
    }

    /**
     * Returns the setting of the given name, or null if it was never given.
     */
    public Object value(String name) {
        return values.get(name);
    }

    int intValue(String name, int defaultValue) {
        Object value = values.get(name);
        return value instanceof Integer ? ((Integer) value).intValue() : defaultValue;
    }
}
