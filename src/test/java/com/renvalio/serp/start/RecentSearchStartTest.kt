/*
 * Checks that home's location box starts empty and that, after a search for D02, a home opened
 * afresh shows the saved address.
 */
package com.renvalio.serp.start

import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.location.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** From the app's start: the address searched from home is the one home shows when opened again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecentSearchStartTest {

    @Test
    fun homeOpenedAgainShowsTheLastSearchedAddress() {
        val home = SearchStart.home()
        // The box is empty before the search, so the later text can only come from it.
        assertEquals("", home.findViewById<TextView>(R.id.location_input_edit_text).text.toString())
        SearchStart.searchFromHome(home, "D02")

        // A new home on the same application means the address outlived the first home activity.
        val again = AppStart.openHome(home.application)

        assertEquals("Dublin 2, D02 X285", again.findViewById<TextView>(R.id.location_input_edit_text).text.toString())
    }
}
