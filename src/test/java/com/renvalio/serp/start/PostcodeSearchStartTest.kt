package com.renvalio.serp.start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the app's start: home's location box -> the places picker (SelectLocationActivity,
 * its autocomplete and place details served by the stand-in) -> the address confirmed on the
 * refinement form (LocationRefinementFragment) -> results.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostcodeSearchStartTest {

    @Test
    fun anAddressPickedFromHomesBoxListsTheRestaurantsDeliveringThere() {
        val results = SearchStart.searchFromHome(SearchStart.home(), "D02")

        assertEquals(listOf("Camden Curry House", "Grafton Burger Bar", "Trattoria Dawson"), SearchStart.names(results).sorted())
        assertEquals("D02 X285", results.intent.data!!.getQueryParameter("postcode"))
    }
}
