// Stand-in for the Zopim live chat SDK's floating chat widget service, which the stand-in never shows.
package com.zopim.android.sdk.widget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ChatWidgetService extends Service {

    public static void disable() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
