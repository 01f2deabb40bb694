// Stand-in for the Zopim live chat SDK's floating chat widget service; disable() keeps it from showing.
package com.zopim.android.sdk.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChatWidgetService extends Service {
    private static boolean disabled;

    public static void disable() {
        disabled = true;
    }

    public static boolean isDisabled() {
        return disabled;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
