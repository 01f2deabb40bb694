package com.renvalio.menu.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Cross-sell from the app's start: home -> D02 -> Trattoria Dawson's menu -> a pizza into the basket
 * -> the basket, with cross-sell on (its feature test's variant picked on the debug screen).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class CrossSellStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    /** A basket of pizza suggests the restaurant's sides and drinks, cheapest first. */
    @Test
    fun aBasketOfPizzaSuggestsSidesAndDrinks() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson", "EX-XXX_feature_cross_sell_ie" to "cross_sell")
        val pizzas = MenuStart.category(menu, "Pizzas")
        MenuStart.addToBasket(menu, pizzas, "Margherita", "10\"")

        val basket = MenuStart.basket(menu, pizzas)
        AppStart.idleUntil { suggestions(basket.requireView()).isNotEmpty() }

        assertEquals(listOf("Cola", "Garlic bread"), suggestions(basket.requireView()))
    }

    private fun suggestions(view: View): List<String> = when {
        view.id == R.id.cross_sell_item_name -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { suggestions(view.getChildAt(it)) }
        else -> emptyList()
    }
}
