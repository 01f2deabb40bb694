package com.renvalio.notifications.channel

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.renvalio.notifications.logger.logDebug
import com.renvalio.notifications.model.NotificationChannel

/**
 * Notification creation of the NotificationChannel is required by Android 0 (O) and above.
 * A NotificationChannel Group is optional.
 *
 * Applications can no longer depend on priority in the Notification object
 * to display the notification and should use channels instead.
 * Please use the correct importance value from NotificationManager on the NotificationChannel object instead.
 *
 * [Notification channels overview](https://developer.android.com/training/notify-user/channels?hl=en)
 */
fun Context.createChannel(channel: NotificationChannel) {
    // Channels and groups only exist from API 26. Below that the call does nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val group = channel.group
    val groupTitle = getString(group.titleResId)
    // Registering an existing group id again updates it rather than failing.
    notificationManager.createNotificationChannelGroup(NotificationChannelGroup(group.id, groupTitle))
        .logDebug { "Created notification group $groupTitle id ${group.id}" }

    val name = getString(channel.nameResId)

    // The local name shadows the model type. The platform class is fully qualified because the
    // model class is imported under the same simple name.
    @Suppress("LocalVariableName")
    val NotificationChannel = android.app.NotificationChannel(channel.id, name, channel.importance)
        .apply {
            description = getString(channel.descriptionResId)
            this.group = group.id
            // Configure the notification channel.
            enableVibration(true)
            // Durations in milliseconds: wait 100, then vibrate and pause in turn: on 200, off
            // 300, on 400, off 500, on 400, off 300, on 200, off 400.
            vibrationPattern =  longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            enableLights(true)
            lightColor = Color.RED
        }

    notificationManager.createNotificationChannel(NotificationChannel)
        .logDebug { "Created notification channel $name id ${channel.id}" }
}
