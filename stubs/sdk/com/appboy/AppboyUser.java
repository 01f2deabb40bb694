// Stand-in for the Braze (Appboy) SDK's user: keeps its id; custom attributes are taken and sent nowhere.
package com.appboy;

public class AppboyUser {
    private String userId;

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        return true;
    }
}
