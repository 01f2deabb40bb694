// Stand-in for the Braze (Appboy) SDK: a full-screen HTML in-app message.
package com.appboy.models;

import android.net.Uri;
import java.util.Map;

public class InAppMessageHtmlFull extends InAppMessageBase {
    public InAppMessageHtmlFull(String message, Uri uri, Map<String, String> extras) {
        super(message, uri, extras);
    }
}
