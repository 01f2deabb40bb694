/*
 * Declares the notification groups and channels as fixed values and registers them with the
 * system. Each channel carries one of two groups. create hands every channel in a list to
 * Context.createChannel, which builds the platform group and channel from the resource ids and
 * importance. create(context) uses the default channels list, and the two-argument form takes the
 * caller's own list.
 */
package com.renvalio.notifications.channel

import android.app.NotificationManager
import android.content.Context
import com.renvalio.notifications.R
import com.renvalio.notifications.logger.logDebug
import com.renvalio.notifications.model.NotificationChannel
import com.renvalio.notifications.model.NotificationGroup

object NotificationChannels {

    /**
     * A group is registered again for every channel that references it, so serviceGroup is
     * submitted once per service channel under the same id.
     */
    val serviceGroup = NotificationGroup(
        "01_service",
        R.string.group_services_title
    )
    val othersGroup = NotificationGroup(
        "02_other",
        R.string.group_other_title
    )

    val mealRating = NotificationChannel(
        id = "meal_rating_channel",
        nameResId = R.string.channel_leave_rating_title,
        descriptionResId = R.string.channel_leave_rating_description,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        group = serviceGroup
    )
    val miscellaneous = NotificationChannel(
        id = "miscellaneous_channel",
        nameResId = R.string.channel_miscellaneous_title,
        descriptionResId = R.string.channel_miscellaneous_description,
        importance = NotificationManager.IMPORTANCE_MIN,
        group = othersGroup
    )
    /**
     * Only this channel and help use IMPORTANCE_MAX, and miscellaneous is the only channel at
     * IMPORTANCE_MIN.
     */
    val orderStatus = NotificationChannel(
        id = "order_status_channel",
        nameResId = R.string.channel_order_status_title,
        descriptionResId = R.string.channel_order_status_description,
        importance = NotificationManager.IMPORTANCE_MAX,
        group = serviceGroup
    )
    val marketing = NotificationChannel(
        id = "marketing_channel",
        nameResId = R.string.channel_marketing_title,
        descriptionResId = R.string.channel_marketing_description,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        group = othersGroup
    )
    val help = NotificationChannel(
        id = "help_chat_channel",
        nameResId = R.string.channel_help_title,
        descriptionResId = R.string.channel_help_description,
        importance = NotificationManager.IMPORTANCE_MAX,
        group = serviceGroup
    )

    fun create(context: Context) = create(context, channels)

    /**
     * Because this is a getter, every read builds a new list, and create(context) registers
     * channels in this order, with miscellaneous first.
     */
    val channels: List<NotificationChannel>
        get() = listOf(
            miscellaneous,
            mealRating,
            orderStatus,
            marketing,
            help
        )

    fun create(context: Context, channels: List<NotificationChannel>) {
        for (channel in channels) {
            // createChannel returns Unit and logDebug runs on that result afterwards, so the line
            // is logged even on API levels where createChannel returns early without registering
            // anything.
            context.createChannel(channel)
                .logDebug { "Created channel: ${channel.id}" }
        }
    }

}
