// Stand-in for the Braze (Appboy) SDK: a full-screen in-app message.
package com.appboy.models;

import android.net.Uri;
import java.util.Map;

public class InAppMessageFull extends InAppMessageBase {
    public InAppMessageFull(String message, Uri uri, Map<String, String> extras) {
        super(message, uri, extras);
    }
}
