package com.renvalio.cuisines.home

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.cuisines.PopularCuisinesWidget
import com.renvalio.cuisines.R
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** SE20 from the app's start: with no location yet, home's feed offers popular cuisines, whose button asks for an address. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PopularCuisinesStartTest {

    @Test
    fun homesPopularCuisinesRowAsksForTheAddressOnThePlacesChooser() {
        val home = SearchStart.home()
        val feed = home.findViewById<RecyclerView>(com.renvalio.home.R.id.recyclerView)
        var row: PopularCuisinesWidget? = null
        AppStart.idleUntil { row = find(SearchStart.laidOut(feed)); row != null }

        val button = row!!.findViewById<Button>(R.id.popular_cuisine_geolocate_or_enter_address_or_area)
        button.performClick()

        assertEquals(home.getString(R.string.popular_cuisines_google_places_search), button.text.toString())
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChooseAddressActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ChooseAddressActivity.CHOOSE_ADDRESS_FROM_POPULAR_CUISINES_REQUEST_CODE, started.requestCode)
    }

    private fun find(view: View): PopularCuisinesWidget? = when (view) {
        is PopularCuisinesWidget -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
