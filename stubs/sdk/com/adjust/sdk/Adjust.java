// Stand-in for the Adjust attribution SDK: takes the app's configuration, partner parameters, push
// token, opened links and foreground changes, and sends nothing.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

public final class Adjust {

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {}

    public static void onResume() {}

    public static void onPause() {}

    public static void addSessionPartnerParameter(String key, String value) {}

    public static void setPushToken(String token, Context context) {}

    public static void appWillOpenUrl(Uri url) {}
}
