package com.renvalio.notifications.model

/**
 * Model for a {@link android.app.NotificationChannel}.
 */
data class NotificationChannel(
    val id: String,
    val nameResId: Int,
    val descriptionResId: Int,
    val importance: Int,
    val group: NotificationGroup,
)
