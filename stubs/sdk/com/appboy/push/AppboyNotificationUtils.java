// Stand-in for the Braze (Appboy) SDK's push helper: tells a Braze push from other pushes.
package com.appboy.push;

import android.content.Intent;
import android.os.Bundle;

public final class AppboyNotificationUtils {
    /** A push is taken as Braze's when it carries this key, the one the app's demo push sets. */
    public static final String BRAZE_PUSH_KEY = "_ab";

    private AppboyNotificationUtils() {}

    public static boolean isAppboyPushMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        return "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())
                && extras != null && extras.containsKey(BRAZE_PUSH_KEY);
    }
}
