package com.renvalio.serp.start

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.home.R as HomeR

/**
 * From the app's start, with the open home picked on the debug screen's Optimizely list: once
 * an address was searched, home's feed ends with a button that searches it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeSearchCtaStartTest {

    @Test
    fun homesAllRestaurantsButtonSearchesTheLastAddressAgain() {
        val home = SearchStart.home("EX-XXX_feature_open_home" to "open_home")
        val first = SearchStart.names(SearchStart.searchFromHome(home, "D02"))

        val again = AppStart.openHome(home.application)
        val feed = again.findViewById<RecyclerView>(HomeR.id.recyclerView)
        var button: Button? = null
        AppStart.idleUntil { button = SearchStart.laidOut(feed).findViewById(HomeR.id.home_show_all_restaurants); button != null }
        button!!.performClick()

        assertEquals(first, SearchStart.names(SearchStart.open(AppStart.nextStarted(again))))
    }
}
