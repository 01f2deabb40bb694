package com.renvalio.analytics

import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.app.R as AppR

/**
 * Send analytics events from the app's start: a tap in home's drawer is logged through the
 * app's event logger and reaches its trackers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnalyticsStartTest {

    @Test
    fun aDrawerTapOnHomeReachesTheTrackers() {
        val home = AppStart.openHome(AppStart.boot())

        // The trackers last as long as the JVM: earlier tests' events are among the tracked ones.
        val tracked = (AppComponent.instance.eventLogger() as Analytics).GetMockFirebaseTracker().trackedEvents
        val earlier = tracked.size

        AppStart.openDrawerItem(home, AppR.id.settings)

        val settings = home.getString(AppR.string.navigation_settings)
        fun tap() = tracked.drop(earlier).lastOrNull { it.data["eventAction"] == "sidebar_link_clicked" && it.data["eventExtra"] == settings }
        repeat(100) { if (tap() == null) Thread.sleep(20) }
        assertEquals("Simple", tap()!!.type)
    }
}
