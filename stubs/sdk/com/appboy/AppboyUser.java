// Stand-in for the Braze (Appboy) SDK's user: keeps its id and custom attributes in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private String userId;
    private final Map<String, String[]> customAttributeArrays = new HashMap<>();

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

    public String[] getCustomAttributeArray(String key) {
        return customAttributeArrays.get(key);
    }
}
