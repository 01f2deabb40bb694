// Stand-in for the Braze (Appboy) SDK's push receiver: hands each push's extras to Appboy, which keeps them,
// and shows the push as a notification: its title ("t") and message ("a") on the channel it names ("ab_nc"),
// else on Braze's default channel.
package com.appboy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AppboyFcmReceiver extends BroadcastReceiver {
    static final String DEFAULT_CHANNEL_ID = "com_appboy_default_notification_channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Appboy braze = Appboy.getInstance(context);
        braze.receivePush(extras == null ? new Bundle() : extras);
        if (extras == null || extras.getString("a") == null) return;

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String channelId = extras.getString("ab_nc");
        if (channelId == null || manager.getNotificationChannel(channelId) == null) {
            channelId = DEFAULT_CHANNEL_ID;
            manager.createNotificationChannel(new NotificationChannel(channelId, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setContentTitle(extras.getString("t"))
                .setContentText(extras.getString("a"))
                .setAutoCancel(true)
                .build();
        manager.notify(braze.getReceivedPushes().size(), notification);
    }
}
