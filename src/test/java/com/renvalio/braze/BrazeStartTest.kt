package com.renvalio.braze

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appboy.Appboy
import com.appboy.models.InAppMessageModal
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.braze.view.BrazeGlazedInAppMessageModalView
import com.renvalio.di.AppComponent
import com.renvalio.orders.R as OrdersR
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import android.app.Application
import com.renvalio.app.R as AppR

/**
 * Braze from the app's start: custom events, in-app messages and the offers experiment sync.
 * Braze's pushes are PushMessageTest's, its content cards OffersStartTest's.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class BrazeStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    /** An order opened from home's drawer logs its engagement event to Braze, with the order's status as its property. */
    @Test
    fun anOpenedOrderIsLoggedToBrazeWithItsStatus() {
        val application = AppStart.boot()
        AppStart.signIn(application, "sam.taylor@example.com", "Burger-2026")
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(OrdersR.id.orders_history_recycler_view)
        val braze = Appboy.getInstance(application)
        val before = braze.loggedCustomEvents.size

        // The history may be loaded again while it shows, its rows then standing for no order for a
        // moment: the first row is tapped once the list holds orders, again if no details opened.
        repeat(3) {
            if (braze.loggedCustomEvents.size > before) return@repeat
            AppStart.idleUntil {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.childCount > 0 && list.adapter!!.itemCount > 0
            }
            list.getChildAt(0).performClick()
            AppStart.idleUntil { braze.loggedCustomEvents.size > before }
        }

        assertEquals("page_order", braze.loggedCustomEvents.last())
        assertEquals(setOf("order_status"), braze.loggedCustomEventProperties.last().asMap().keys)
    }

    /**
     * A modal message that asks for the app's own look, arriving while home is shown, is drawn by
     * the app's view factory, logged to the app's trackers as seen, and closed by a tap.
     */
    @Test
    fun anInAppMessageIsShownOnHomeInTheAppsLookAndClosedByATap() {
        val application = brazeStarted()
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

    /**
     * Offer sync: the app started again with a consumer signed in tells Braze who she is as its
     * launcher resumes; the growth offers experiment that home's drawer then reads is written to her
     * Braze profile with the variant she is in.
     */
    @Test
    fun theGrowthOffersExperimentIsSyncedToTheSignedInConsumersProfile() {
        val application = brazeStarted()
        AppStart.signIn(application, "aoife.byrne@example.com", "Curry-2026")

        Settings.Global.putFloat(application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = AppStart.launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        AppStart.launch(AppStart.nextStarted(splash))

        val profile = Appboy.getInstance(application).currentUser
        assertEquals("IE-", profile.userId.take(3))
        assertEquals(listOf("EX-XXX_feature_growth_vouchers_ie|default"), profile.getCustomAttributeArray("optimizely_experiment_bucket")?.toList())
    }

    /** The app booted, with Braze started: it starts once the experiments are in and makes the app's notification channels last. */
    private fun brazeStarted(): Application {
        val application = AppStart.boot()
        runBlocking { withTimeout(20_000) { AppComponent.instance.experimentManager().getInitialisation().first { it } } }
        val notifications = application.getSystemService(NotificationManager::class.java)
        AppStart.idleUntil { notifications.notificationChannels.isNotEmpty() }
        return application
    }
}
