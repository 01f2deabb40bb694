package com.renvalio.serp.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.start.MenuStart
import com.renvalio.menu.ui.ItemSelector
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.serp.screen.ui.ActiveBasketFinderFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.renvalio.menu.R as MenuR
import com.renvalio.serp.R as SerpR

/**
 * SE17 from the app's start, with the active basket finder picked on the debug screen's Optimizely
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
        val categories = SearchStart.laidOut(menu.findViewById(MenuR.id.recyclerView))
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(MenuR.id.categoryTitle)?.text?.toString() == "Pizzas" }.performClick()
        MenuStart.orderForLaterIfAsked(menu)
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(MenuR.id.menu_container) is MenuCategoryFragment }
        val items = (menu.supportFragmentManager.findFragmentById(MenuR.id.menu_container) as MenuCategoryFragment)
            .requireView().findViewById<RecyclerView>(MenuR.id.recyclerView)
        fun row() = (0 until SearchStart.laidOut(items).childCount).map { items.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(MenuR.id.title)?.text?.toString() == "Margherita" }
        AppStart.idleUntil { row() != null }
        // The selector's add button holds progress dots that animate without end: while it is open,
        // frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        try {
            row()!!.findViewById<View>(MenuR.id.simpleItemContainer).performClick()
            fun selector() = menu.supportFragmentManager.fragments.firstOrNull { it is ItemSelector && it.view != null }
            framesUntil { selector() != null }
            val shown = selector()!!
            val options = shown.requireView().findViewById<RecyclerView>(MenuR.id.itemSelectorRecyclerView)
            listOf("12\"", "Olives").forEach { option ->
                fun optionRow() = (0 until SearchStart.laidOut(options).childCount).map { options.getChildAt(it) }.firstOrNull { firstText(it) == option }
                framesUntil { optionRow() != null }
                optionRow()!!.performClick()
            }
            shown.requireView().findViewById<View>(MenuR.id.buttonBackground).performClick()
            framesUntil { shown.view == null }
            check(shown.view == null) { "the selector stayed open" }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun firstText(view: View): String? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.text.toString().takeIf { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    private fun framesUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
