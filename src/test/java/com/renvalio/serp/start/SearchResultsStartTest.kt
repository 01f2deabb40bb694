package com.renvalio.serp.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.serp.R
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.widget.JESearchOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The results screen's jobs, each from the app's start (home -> address -> results). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchResultsStartTest {

    private val results by lazy { SearchStart.searchFromHome(SearchStart.home(), "D02") }

    /** A restaurant's card opens its menu for the searched postcode. */
    @Test
    fun tappingARestaurantOpensItsMenuForTheSearchedPostcode() {
        val list = SearchStart.laidOut(results.findViewById(R.id.serp_recycler_list))
        val first = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it) != null }

        list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        var menu: android.content.Intent? = null
        AppStart.idleUntil { menu = shadowOf(results).nextStartedActivity; menu != null }

        val restaurant = SearchStart.restaurantAt(list, first)!!
        assertEquals("menu", menu!!.data!!.host)
        assertEquals(restaurant.seoName, menu!!.data!!.getQueryParameter("restaurantSeoName"))
        assertEquals("D02 X285", menu!!.getStringExtra("area_id"))
        assertEquals(restaurant.name, menu!!.getStringExtra("restaurant_name"))
    }

    /** A restaurant's card gives its distance in kilometres, as the app's country (IE) measures it. */
    @Test
    fun aRestaurantCardGivesItsDistanceInKilometres() {
        val list = SearchStart.laidOut(results.findViewById(R.id.serp_recycler_list))
        val first = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it) != null }

        val distance = list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<TextView>(R.id.distanceLabel)
        assertEquals(String.format("%.1f km", SearchStart.restaurantAt(list, first)!!.driveDistance!!), distance.text.toString())
    }

    /** A cuisine picked in the carousel leaves the restaurants serving it. */
    @Test
    fun aCuisinePickedInTheCarouselLeavesTheRestaurantsServingIt() {
        val carousel = results.findViewById<RecyclerView>(R.id.cuisines_carousel)
        AppStart.idleUntil { (carousel.adapter?.itemCount ?: 0) > 0 }
        SearchStart.laidOut(carousel)
        val indian = (0 until carousel.childCount).map { carousel.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.top_cuisine_name)?.text == "Indian" }

        indian.findViewById<View>(R.id.top_cuisine_card).performClick()
        AppStart.idleUntil { SearchStart.names(results).size == 1 }

        assertEquals(listOf("Camden Curry House"), SearchStart.names(results))
    }

    /** Sorting by distance lists restaurants of one status (open, pre-order, closed) nearest first. */
    @Test
    fun sortingByDistanceListsEachStatusNearestFirst() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(results).clickMenuItem(R.id.menu_sort_submenu_distance)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val restaurants = SearchStart.restaurants(results)
        assertEquals(3, restaurants.size)
        restaurants.zipWithNext().filter { (a, b) -> status(a) == status(b) }.forEach { (a, b) ->
            assertTrue("${a.name} before ${b.name}", a.driveDistance!! <= b.driveDistance!!)
        }
    }

    /** "with discounts" ticked on the filters screen leaves the restaurants with a deal, and its button counts them. */
    @Test
    fun theDiscountsFilterLeavesTheRestaurantsWithADeal() {
        shadowOf(results).clickMenuItem(R.id.menu_refine)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        results.findViewById<View>(R.id.globalFilterWithDiscounts).performClick()
        AppStart.idleUntil { SearchStart.names(results).size == 1 }

        assertEquals(listOf("Trattoria Dawson"), SearchStart.names(results))
        assertEquals("View 1 restaurant", results.findViewById<TextView>(R.id.serp_refine_view_restaurants_button).text.toString())
    }

    /**
     * The name filter leaves the restaurants whose name holds the typed text, and closing the
     * field, by its up arrow or by back, clears it and lists all the restaurants again, every time.
     */
    @Test
    fun theNameFilterLeavesTheRestaurantsWhoseNameHoldsTheTextUntilClosed() {
        val overlay = results.findViewById<JESearchOverlay>(R.id.je_search_overlay)
        val upArrow = { overlay.getChildAt(0).performClick() }
        val back = { results.onBackPressedDispatcher.onBackPressed() }

        for (close in listOf(upArrow, upArrow, upArrow, back, back, back)) {
            shadowOf(results).clickMenuItem(R.id.menu_filter_by_name)
            overlay.searchView.setQuery("graf", false)
            AppStart.idleUntil { SearchStart.names(results).size == 1 }
            assertEquals(listOf("Grafton Burger Bar"), SearchStart.names(results))

            close()
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            assertEquals(listOf("Camden Curry House", "Grafton Burger Bar", "Trattoria Dawson"), SearchStart.names(results).sorted())
            assertEquals("", overlay.searchView.query.toString())
        }
    }

    /** Placeholders over the results, then the results again: the list is told of each change in the count. */
    @Test
    fun placeholdersAndTheResultsAgainAreToldToTheList() {
        val adapter = SearchStart.laidOut(results.findViewById(R.id.serp_recycler_list)).adapter as RestaurantCardAdapter
        val restaurants = SearchStart.restaurants(results)
        var told = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })

        adapter.showRestaurantPlaceholders()
        assertEquals(adapter.itemCount, told)
        adapter.updateList(restaurants, false, "", false, false, results)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(adapter.itemCount, told)
    }

    /** A results link naming a dish, opened where the manifest routes it, lists the restaurants serving it. */
    @Test
    fun aResultsLinkWithADishListsTheRestaurantsServingIt() {
        val application = SearchStart.home().application
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://serp?title=Dublin&postcode=D02%20X285&dish=chicken"))
            .setPackage(application.packageName)
        val dishResults = SearchStart.open(link)

        assertEquals(listOf("Camden Curry House", "Grafton Burger Bar"), SearchStart.names(dishResults).sorted())
    }

    private fun status(restaurant: DisplayRestaurant) =
        listOf(restaurant.isOpen, restaurant.preorderNowFlag, restaurant.closedFlag, restaurant.notTakingOrdersFlag)
}
