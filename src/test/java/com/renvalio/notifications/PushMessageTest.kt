package com.renvalio.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.renvalio.account.host.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Receive and show a push from the app's start: a Braze push that Play services hands to the
 * app, as it does on a device, goes through the receiver and messaging service the manifest
 * declares and is shown as a notification once the app has started Braze.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessageTest {

    @Test
    fun aBrazePushReceivedByTheAppIsShown() {
        val application = AppStart.boot()
        // Play services, the sender, holds the permission the receiver asks for.
        shadowOf(application).grantPermissions("com.google.android.c2dm.permission.SEND")
        // High priority: Firebase starts the messaging service rather than binding to it.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(application.packageName)
            .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "1234567890")
            .putExtra("_ab", "true").putExtra("t", "Grafton Burger Bar").putExtra("a", "Your order is on its way")
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.any {
            it.extras.getString("android.title") == "Grafton Burger Bar" && it.extras.getString("android.text") == "Your order is on its way"
        }

        // Braze starts listening once the app's experiments are in, on a worker thread: the push is
        // sent until it has been heard.
        repeat(20) {
            if (shown()) return@repeat
            application.sendBroadcast(push)
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idle()
                AppStart.runStartedServices(application)
                Thread.sleep(50)
            }
        }

        assertTrue(shown())
    }
}
