// Stand-in for the Zopim live chat SDK's account: whether any agent can chat.
package com.zopim.android.sdk.model;

public class Account {
    public enum Status { ONLINE, OFFLINE }

    private final Status status;

    public Account(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
