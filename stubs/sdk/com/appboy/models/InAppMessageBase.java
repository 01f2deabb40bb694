// Stand-in for the Braze (Appboy) SDK: the fields every in-app message kind shares.
package com.appboy.models;

import android.net.Uri;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class InAppMessageBase implements IInAppMessage {
    private final String message;
    private final Uri uri;
    private final Map<String, String> extras;

    /**
     * Built from plain values, unlike Braze, which parses in-app messages from server JSON.
     */
    protected InAppMessageBase(String message, Uri uri, Map<String, String> extras) {
        this.message = message;
        this.uri = uri;
        this.extras = extras == null ? null : Collections.unmodifiableMap(new HashMap<>(extras));
    }

    @Override public String getMessage() { return message; }
    @Override public Uri getUri() { return uri; }
    @Override public Map<String, String> getExtras() { return extras; }
}
