// Stand-in for the Braze (Appboy) SDK's user: keeps its id and its custom attribute arrays, sent nowhere.
package com.appboy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppboyUser {
    private final Map<String, String[]> customAttributeArrays = new ConcurrentHashMap<>();
    private String userId;

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        customAttributeArrays.put(key, values.clone());
        return true;
    }

    /** The values last set under the custom attribute {@code key}, or null. */
    public String[] getCustomAttributeArray(String key) {
        return customAttributeArrays.get(key);
    }
}
