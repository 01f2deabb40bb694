// Stand-in for the Zendesk support SDK's anonymous identity, built from an optional name and e-mail
// that, with no Zendesk server, go nowhere.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {

    private AnonymousIdentity() {}

    public static class Builder {
        public Builder withNameIdentifier(String name) { return this; }
        public Builder withEmailIdentifier(String email) { return this; }
        public AnonymousIdentity build() { return new AnonymousIdentity(); }
    }
}
