// Stand-in for Google Analytics' tracker (play-services-analytics): holds its fields ("&cid", "&tid"...).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public String get(String key) {
        return fields.get(key);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {}

    /** Sends nothing, so no exception reporter is installed. */
    public void enableExceptionReporting(boolean enabled) {}
}
