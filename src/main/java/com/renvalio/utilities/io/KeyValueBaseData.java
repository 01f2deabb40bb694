package com.renvalio.utilities.io;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values stored under string keys, for {@link KeyValuePersistenceHelper} to keep in shared
 * preferences. A subclass seeds each key with a default in its constructor: the default's type is
 * the type the value is stored and restored as.
 */
public abstract class KeyValueBaseData {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    Map<String, Object> getValues() {
        return values;
    }

    /**
     * True when every value is set, so nothing needs restoring.
     */
    public abstract boolean hasAllValues();
}
