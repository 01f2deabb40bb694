// Stand-in for the Braze (Appboy) SDK's custom event properties: a map of strings.
package com.appboy.models.outgoing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppboyProperties {
    private final Map<String, String> properties = new LinkedHashMap<>();

    public AppboyProperties addProperty(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(properties);
    }
}
