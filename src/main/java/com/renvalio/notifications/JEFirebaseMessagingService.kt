package com.renvalio.notifications

import com.google.firebase.messaging.RemoteMessage
import com.renvalio.notifications.model.Notification

/**
 * Only the data payload's key-value map is carried over.
 */
private fun RemoteMessage.toNotification(): Notification = Notification(data)
