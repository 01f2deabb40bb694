package com.renvalio.menu.start

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.menu.ui.MenuSearchFragment
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The menu's category and search screens from the app's start (home -> address -> results -> a restaurant). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuCategoryAndSearchStartTest {

    /** A category tapped on the menu lists that category's items, and only those. */
    @Test
    fun aCategoryTappedOnTheMenuListsItsItems() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val categories = SearchStart.laidOut(menu.findViewById(R.id.recyclerView))

        rowShowing(categories, R.id.categoryTitle, "Sides and drinks").performClick()
        MenuStart.orderForLaterIfAsked(menu)
        val category = screen<MenuCategoryFragment>(menu)

        assertEquals("Sides and drinks", category.requireView().findViewById<Toolbar>(R.id.categoryToolbar).title)
        assertEquals(listOf("Garlic bread", "Cola"), itemNames(category.requireView().findViewById(R.id.recyclerView)))
    }

    /**
     * Text typed in the menu's search lists the items that match it, deals offering them
     * included; text that nothing matches says so, over an empty list.
     */
    @Test
    fun textTypedInTheMenuSearchListsTheMatchingItems() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")

        menu.findViewById<Toolbar>(R.id.menuToolbar).menu.performIdentifierAction(R.id.menu_search, 0)
        MenuStart.orderForLaterIfAsked(menu)
        val search = screen<MenuSearchFragment>(menu)
        search.requireView().findViewById<SearchView>(R.id.searchView).setQuery("pepperoni", false)

        // The meal deal lets the customer choose a pepperoni pizza.
        assertEquals(listOf("Pepperoni", "Meal deal"), itemNames(search.requireView().findViewById(R.id.searchRecyclerView)))

        search.requireView().findViewById<SearchView>(R.id.searchView).setQuery("sushi", false)
        AppStart.idleUntil { search.requireView().findViewById<View>(R.id.emptyStateContainer).isShown }
        assertTrue(search.requireView().findViewById<View>(R.id.emptyStateContainer).isShown)
        assertEquals(0, search.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter!!.itemCount)
    }

    private inline fun <reified T> screen(menu: MenuActivity): T {
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is T }
        return menu.supportFragmentManager.findFragmentById(R.id.menu_container) as T
    }

    private fun rowShowing(list: RecyclerView, textId: Int, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId)?.text?.toString() == text }

    /** The item names a product list shows, once its rows are in (5 s at most). */
    private fun itemNames(list: RecyclerView): List<String> {
        fun names() = SearchStart.laidOut(list).let { (0 until it.childCount) }
            .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        AppStart.idleUntil { names().isNotEmpty() }
        return names()
    }
}
