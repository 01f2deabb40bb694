package com.renvalio.notifications.model

/**
 * Model for a {@link android.app.NotificationChannelGroup}
 */
data class NotificationGroup(
    val id: String,
    val titleResId: Int
)
