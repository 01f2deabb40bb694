package com.renvalio.serp.start

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.start.MenuStart
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.serp.screen.ui.ActiveBasketFinderFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import com.renvalio.serp.R as SerpR

/**
 * From the app's start, with the active basket finder picked on the debug screen's Optimizely
 * list: a pizza put in Trattoria Dawson's basket, the next search's results offer that basket,
 * whose sheet leads back to the menu.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ActiveBasketStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun aBasketLeftOnAMenuIsResumedFromTheNextResults() {
        val home = SearchStart.home("EX-XXX_feature_active_basket_finder" to "active_basket_finder")
        addMargherita(SearchStart.searchFromHome(home, "D02"))

        val results = SearchStart.searchFromHome(home, "D02")
        // The finder is set up on every return to the results; the first, on opening, comes before they are in.
        val list = SearchStart.laidOut(results.findViewById(SerpR.id.serp_recycler_list))
        AppStart.idleUntil { (0 until (list.adapter?.itemCount ?: 0)).any { SearchStart.restaurantAt(SearchStart.laidOut(list), it)?.name == "Trattoria Dawson" } }
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, results, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, results, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "back"))
        val basketButton = results.findViewById<View>(SerpR.id.basket_finder_button)
        AppStart.idleUntil { basketButton.isShown }
        basketButton.performClick()
        var sheet: View? = null
        AppStart.idleUntil {
            sheet = (results.supportFragmentManager.findFragmentByTag(ActiveBasketFinderFragment::class.java.simpleName) as ActiveBasketFinderFragment?)?.view
            sheet != null
        }
        assertEquals("1 item · €12.30", sheet!!.findViewById<TextView>(SerpR.id.textview_active_basket_finder_order_summary).text.toString())

        sheet!!.findViewById<View>(SerpR.id.button_active_basket_finder_return_to_menu).performClick()

        assertEquals(MenuActivity::class.java.name, AppStart.resolved(AppStart.nextStarted(results)).component!!.className)
    }

    /** Opens Trattoria Dawson from [results] and puts a 12" Margherita with olives in its basket, as BasketStartTest does. */
    private fun addMargherita(results: Activity) {
        val list = SearchStart.laidOut(results.findViewById(SerpR.id.serp_recycler_list))
        list.findViewHolderForAdapterPosition((0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it)?.name == "Trattoria Dawson" })!!
            .itemView.performClick()
        val menu = AppStart.launch(AppStart.nextStarted(results)) as MenuActivity
        AppStart.idleUntil { MenuStart.categoryNames(menu).isNotEmpty() }
        MenuStart.addToBasket(menu, MenuStart.category(menu, "Pizzas"), "Margherita", "12\"", "Olives")
    }
}
