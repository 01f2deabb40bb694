package com.renvalio.notifications

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.renvalio.account.host.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PL13 (receive and show a push) from the app's start: a Braze push that Firebase hands to the
 * app's messaging service is shown as a notification once the app has started Braze.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessageTest {

    @Test
    fun aBrazePushReceivedByTheAppIsShown() {
        val application = AppStart.boot()
        val service = Robolectric.setupService(JEFirebaseMessagingService::class.java)
        val push = RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("_ab", "true").addData("t", "Grafton Burger Bar").addData("a", "Your order is on its way").build()
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.any {
            it.extras.getString("android.title") == "Grafton Burger Bar" && it.extras.getString("android.text") == "Your order is on its way"
        }

        // Braze starts listening once the app's experiments are in, on a worker thread: the push is
        // sent until it has been heard.
        repeat(50) { if (!shown()) { service.onMessageReceived(push); Thread.sleep(100) } }

        assertTrue(shown())
    }
}
