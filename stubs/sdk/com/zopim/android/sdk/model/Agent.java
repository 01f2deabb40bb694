// Stand-in for the Zopim live chat SDK's agent.
package com.zopim.android.sdk.model;

public class Agent {
    private final String displayName;

    public Agent(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
