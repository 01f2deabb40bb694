package com.renvalio.braze

import android.app.NotificationManager
import android.widget.TextView
import com.appboy.models.InAppMessageModal
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.braze.view.BrazeGlazedInAppMessageModalView
import com.renvalio.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PL12 (Braze in-app messages) from the app's start: a modal message that asks for the app's own
 * look, arriving while home is shown, is drawn by the app's view factory, logged to the app's
 * trackers as seen, and closed by a tap.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrazeInAppMessageTest {

    @Test
    fun aModalMessageIsShownOnHomeInTheAppsLookAndClosedByATap() {
        val application = AppStart.boot()
        // Braze starts once the app's experiments are in, on a worker thread, and makes the app's
        // notification channels last; from then on it follows the activities that resume.
        runBlocking { withTimeout(20_000) { AppComponent.instance.experimentManager().getInitialisation().first { it } } }
        val notifications = application.getSystemService(NotificationManager::class.java)
        AppStart.idleUntil { notifications.notificationChannels.isNotEmpty() }
        val home = AppStart.openHome(application)
        val tracked = (AppComponent.instance.eventLogger() as Analytics).GetMockFirebaseTracker().trackedEvents
        val earlier = tracked.size

        AppboyInAppMessageManager.getInstance().addInAppMessage(InAppMessageModal("Free delivery tonight", null, mapOf("custom_ui" to "glazed")))

        val text = home.findViewById<TextView>(R.id.braze_inapp_message_text)
        assertEquals("Free delivery tonight", text.text.toString())
        assertTrue(Braze.isShowingInAppMessagePopup())
        fun seen() = tracked.drop(earlier).lastOrNull { it.data["braze_contentAction"] == "view" }
        AppStart.idleUntil { seen() != null }
        assertEquals("Free delivery tonight", seen()!!.data["braze_contentTitle"])

        (text.parent as BrazeGlazedInAppMessageModalView).performClick()

        assertNull(home.findViewById(R.id.braze_inapp_message_text))
        assertFalse(Braze.isShowingInAppMessagePopup())
    }
}
