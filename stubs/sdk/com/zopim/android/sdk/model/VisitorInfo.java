// Stand-in for the Zopim live chat SDK's visitor, built from a name and e-mail that go to no server.
package com.zopim.android.sdk.model;

public class VisitorInfo {

    private VisitorInfo() {}

    public static class Builder {
        public Builder name(String name) { return this; }
        public Builder email(String email) { return this; }
        public VisitorInfo build() { return new VisitorInfo(); }
    }
}
