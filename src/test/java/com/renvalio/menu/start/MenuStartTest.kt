package com.renvalio.menu.start

import android.widget.TextView
import com.renvalio.menu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The menu's landing page from the app's start (home -> address -> results -> a restaurant). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuStartTest {

    /** ME1: the restaurant tapped in the results opens its menu, with its categories from the backend. */
    @Test
    fun aRestaurantTappedInTheResultsShowsItsMenuCategories() {
        val menu = MenuStart.menuFromResults("Camden Curry House")

        assertEquals("Camden Curry House", menu.findViewById<TextView>(R.id.restaurantNameText).text.toString())
        assertEquals(listOf("Starters", "Curries"), MenuStart.categoryNames(menu))
    }
}
