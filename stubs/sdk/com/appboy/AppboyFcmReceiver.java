// Stand-in for the Braze (Appboy) SDK's push receiver: hands each push's extras to Appboy, which keeps them.
package com.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AppboyFcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Appboy.getInstance(context).receivePush(extras == null ? new Bundle() : extras);
    }
}
