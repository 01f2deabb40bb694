// Stand-in for the Braze (Appboy) SDK: a slide-up in-app message.
package com.appboy.models;

import android.net.Uri;
import java.util.Map;

public class InAppMessageSlideup extends InAppMessageBase {
    public InAppMessageSlideup(String message, Uri uri, Map<String, String> extras) {
        super(message, uri, extras);
    }
}
