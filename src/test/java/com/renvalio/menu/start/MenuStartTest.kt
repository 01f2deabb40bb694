package com.renvalio.menu.start

import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeFalse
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

    /** ME4: the service line's switch reloads the menu for collection, which has no minimum order. */
    @Test
    fun theServiceSwitchTurnsTheMenuToCollection() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val serviceType = menu.findViewById<TextView>(R.id.serviceTypeText)
        val minimumOrder = menu.findViewById<TextView>(R.id.minimumOrderText)
        assertTrue(serviceType.text.toString(), serviceType.text.startsWith("Deliver"))

        menu.findViewById<TextView>(R.id.serviceSwitchText).performClick()
        AppStart.idleUntil { serviceType.text.startsWith("Collect") }

        assertTrue(serviceType.text.toString(), serviceType.text.startsWith("Collect"))
        assertEquals("No minimum order", minimumOrder.text.toString())
    }

    /**
     * ME5: a restaurant closed now (Camden Curry House opens at 17:00, Dublin time) asks before a
     * category whether to order for later; ordering for later opens the category.
     */
    @Test
    fun aClosedRestaurantOffersToOrderForLaterBeforeACategory() {
        val menu = MenuStart.menuFromResults("Camden Curry House")
        val serviceType = menu.findViewById<TextView>(R.id.serviceTypeText).text.toString()
        assumeFalse("Camden Curry House is open now", serviceType == "Delivering now")
        val categories = SearchStart.laidOut(menu.findViewById(R.id.recyclerView))

        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.categoryTitle)?.text?.toString() == "Curries" }.performClick()

        assertTrue("no order-for-later prompt", MenuStart.orderForLaterIfAsked(menu))
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuCategoryFragment }
        assertTrue(menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuCategoryFragment)
    }
}
