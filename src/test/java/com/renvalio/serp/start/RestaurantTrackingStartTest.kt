package com.renvalio.serp.start

import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import com.renvalio.serp.R as SerpR

/**
 * From the app's start: the restaurants shown on results are logged as impressions when one is
 * opened, and the restaurant tracker is told which one was.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RestaurantTrackingStartTest {

    private fun timesSelected(restaurantId: Long) =
        JSONObject(URL(LocalBackend.URL + "restaurants/$restaurantId/selected").readText()).getInt("selected")

    @Test
    fun openingARestaurantLogsTheShownOnesAndTellsTheTracker() {
        val results = SearchStart.searchFromHome(SearchStart.home(), "D02")
        // The trackers last as long as the JVM: earlier tests' events are among the tracked ones.
        val tracked = (AppComponent.instance.eventLogger() as Analytics).GetMockFirebaseTracker().trackedEvents
        val earlier = tracked.size
        val list = SearchStart.laidOut(results.findViewById(SerpR.id.serp_recycler_list))
        val position = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it) != null }
        val chosen = SearchStart.restaurantAt(list, position)!!
        val before = timesSelected(chosen.id)

        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppStart.nextStarted(results)

        fun impressions() = tracked.drop(earlier).lastOrNull { it.data["eventAction"] == "restaurant_impressions" }
        AppStart.idleUntil { impressions() != null && timesSelected(chosen.id) > before }
        assertTrue(impressions()!!.data["impressions"].toString().contains(chosen.id.toString()))
        assertEquals(before + 1, timesSelected(chosen.id))
    }
}
