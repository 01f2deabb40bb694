package com.renvalio.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renvalio.notifications.model.Notification
import com.renvalio.notifications.model.PushToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Receives the app's push messages and token changes from Firebase and hands them on through
 * MessagingChannel and PushTokenChannel, where Braze and the features listen.
 */
class JEFirebaseMessagingService : FirebaseMessagingService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        scope.launch { MessagingChannel.post(message.toNotification()) }
    }

    override fun onNewToken(token: String) {
        scope.launch { PushTokenChannel.post(PushToken(token)) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}

/**
 * Only the data payload's key-value map is carried over.
 */
private fun RemoteMessage.toNotification(): Notification = Notification(data)
