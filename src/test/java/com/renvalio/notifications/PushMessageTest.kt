package com.renvalio.notifications

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * PL13 (receive a push): a push that Firebase hands to the app's messaging service reaches the
 * app's listeners (Braze shows its own) with its payload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {

    @Test
    fun aReceivedPushReachesTheMessagingChannelWithItsPayload() = runBlocking {
        val listener = async(start = CoroutineStart.UNDISPATCHED) { MessagingChannel.subscribe().first() }
        val service = Robolectric.setupService(JEFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("_ab", "true").addData("a", "Your order is on its way").build())

        assertEquals(mapOf("_ab" to "true", "a" to "Your order is on its way"), withTimeout(5_000) { listener.await() }.properties)
    }
}
