// Stand-in for the Braze (Appboy) SDK's in-app message: its text, uri and string extras.
package com.appboy.models;

import android.net.Uri;
import java.util.Map;

public interface IInAppMessage {
    String getMessage();
    Uri getUri();
    Map<String, String> getExtras();
}
