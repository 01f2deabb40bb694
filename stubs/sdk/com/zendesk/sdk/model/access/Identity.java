// Stand-in for the Zendesk support SDK's user identity.
package com.zendesk.sdk.model.access;

public interface Identity {
}
