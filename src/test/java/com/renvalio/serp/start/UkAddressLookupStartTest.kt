package com.renvalio.serp.start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.location.R
import com.renvalio.location.ui.locationsearch.LocationSearchActivity
import com.renvalio.widget.JESearchOverlay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the app's start, with the address lookup picked on the debug screen's Optimizely list:
 * home's box opens LocationSearchActivity; an unknown postcode and one without addresses each leave
 * only the postcode itself to go on with; a UK postcode typed lists it (Loqate's find, served by
 * the stand-in), the postcode lists its addresses, the address picked (Loqate's retrieve) is home's
 * location, and its search lists the restaurants delivering there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UkAddressLookupStartTest {

    @Test
    fun aUkAddressLookedUpFromHomesBoxListsTheRestaurantsDeliveringThere() {
        val home = SearchStart.home("EX-XXX_feature_location_search_address" to "location_search_address")
        val picker = SearchStart.tapLocationBox(home)
        val lookup = Robolectric.buildActivity(LocationSearchActivity::class.java, picker.intent).setup().get()

        val query = lookup.findViewById<JESearchOverlay>(R.id.je_search_overlay).searchView
        query.setQuery("ZZ9 9ZZ", false)
        listsOnly(lookup, "ZZ9 9ZZ")
        query.setQuery("M1 1AE", false)
        pick(lookup, "Manchester - 0 Addresses")
        listsOnly(lookup, "M1 1AE")
        query.setQuery("EC4M 7RF", false)
        pick(lookup, "City of London - 3 Addresses")
        pick(lookup, "1 Ludgate Square")
        AppStart.idleUntil { lookup.isFinishing }
        shadowOf(home).receiveResult(picker.intent, shadowOf(lookup).resultCode, shadowOf(lookup).resultIntent)
        AppStart.idleUntil { AppStart.texts(home.findViewById(R.id.location_search_address_text_view)).any { "Ludgate" in it } }
        home.findViewById<View>(R.id.location_search_button).performClick()
        val results = SearchStart.open(AppStart.nextStarted(home))

        assertEquals(listOf("Cheapside Burger Co", "Forno Ludgate", "Spice of Fleet Street"), SearchStart.names(results).sorted())
    }

    /** Taps the lookup's suggestion row showing [text], once it lists one. */
    private fun pick(lookup: LocationSearchActivity, text: String) {
        val list = lookup.findViewById<RecyclerView>(R.id.location_suggestions_list)
        fun row() = (0 until SearchStart.laidOut(list).childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> AppStart.texts(row).any { text in it } }
        AppStart.idleUntil { row() != null }
        row()!!.findViewById<View>(R.id.suggestion_layout).performClick()
    }

    /** Waits for the lookup to list one row, [postcode] alone: the postcode to go on with as typed. */
    private fun listsOnly(lookup: LocationSearchActivity, postcode: String) {
        val list = lookup.findViewById<RecyclerView>(R.id.location_suggestions_list)
        fun rows() = (0 until SearchStart.laidOut(list).childCount).map { AppStart.texts(list.getChildAt(it)).filter(String::isNotBlank) }
        AppStart.idleUntil { rows() == listOf(listOf(postcode)) }
        assertEquals(listOf(listOf(postcode)), rows())
    }
}
