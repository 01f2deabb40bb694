// Stand-in for the Braze (Appboy) SDK: a modal in-app message.
package com.appboy.models;

import android.net.Uri;
import java.util.Map;

public class InAppMessageModal extends InAppMessageBase {
    public InAppMessageModal(String message, Uri uri, Map<String, String> extras) {
        super(message, uri, extras);
    }
}
