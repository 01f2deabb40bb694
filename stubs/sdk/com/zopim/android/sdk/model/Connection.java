// Stand-in for the Zopim live chat SDK's connection state.
package com.zopim.android.sdk.model;

public class Connection {
    /**
     * The SDK's status has more states than this single CONNECTED.
     */
    public enum Status {
        CONNECTED("connected");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final Status status;

    public Connection(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
