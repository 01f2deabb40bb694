package com.renvalio.menu.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.menu.R
import com.renvalio.menu.ui.MenuAgeVerificationFragment
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The basket's jobs from the app's start: home -> D02 -> results -> Trattoria Dawson's menu -> a
 * category -> an item's selector -> the basket tray -> the basket -> checkout. The basket is the
 * stand-in's, priced there (Trattoria Dawson: €15 minimum order, €2.50 delivery, 15% off a first
 * order).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class BasketStartTest {

    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    /**
     * A pizza with a size and a topping picked in its selector is the basket's line, with
     * its options, and the basket adds up subtotal, offer, delivery and total, saying what is left to
     * spend before the minimum order; until then checkout is not offered. Over it (a second pizza)
     * the offer is listed once, with the delivery fee and the total it is taken off.
     */
    @Test
    fun anItemWithOptionsGoesIntoTheBasketWhichShowsItsTotal() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val pizzas = MenuStart.category(menu, "Pizzas")
        MenuStart.addToBasket(menu, pizzas, "Margherita", "12\"", "Olives")

        val basket = MenuStart.basket(menu, pizzas)

        val shown = texts(basket.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Margherita", "12\"\n+ Olives", "€12.30", "Spend €2.70 more to reach the minimum order")))
        assertEquals("€12.30", text(basket, R.id.subtotalValue))
        assertEquals("-€1.85", text(basket, R.id.restaurantOfferValueTextView))
        assertEquals("€2.50", text(basket, R.id.deliveryFeeValue))
        assertEquals("€12.95", text(basket, R.id.totalValue))
        assertFalse(basket.requireView().findViewById<View>(R.id.checkoutButton).isEnabled)

        menu.onBackPressedDispatcher.onBackPressed()
        MenuStart.addToBasket(menu, pizzas, "Pepperoni", "10\"")
        val over = texts(MenuStart.basket(menu, pizzas).requireView())
        assertTrue(over.toString(), over.containsAll(listOf("€22.80", "15% off", "-€3.42", "€2.50", "€21.88")))
        assertEquals(over.toString(), 1, over.count { it.contains("3.42") })
    }

    /**
     * An item without variations or options (Onion bhaji) goes in with one tap on its
     * selector's add, and one with options but no variations (Lamb rogan josh) shows its options at
     * once, its rice (required) and its heat (an optional one-choice extra) picked there, both on
     * its basket line.
     */
    @Test
    fun aSimpleItemAndAnItemWithOptionsGoIntoTheBasket() {
        val menu = MenuStart.menuFromResults("Camden Curry House")
        MenuStart.addToBasket(menu, MenuStart.category(menu, "Starters"), "Onion bhaji")
        menu.onBackPressedDispatcher.onBackPressed()
        val curries = MenuStart.category(menu, "Curries")
        MenuStart.addToBasket(menu, curries, "Lamb rogan josh", "Pilau rice", "Extra hot")

        val shown = texts(MenuStart.basket(menu, curries).requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Onion bhaji", "€4.50", "Lamb rogan josh", "Pilau rice\n+ Extra hot", "€12.95")))
    }

    /**
     * A basket holding wine (its item labelled alcohol, so the basket carries the alcohol
     * restriction) asks the customer to confirm their age before checkout; confirming goes on to
     * the sign-in gate.
     */
    @Test
    fun checkingOutWithWineAsksForTheCustomersAge() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val wine = MenuStart.category(menu, "Wine")
        // The row's title ends in the alcohol badge, an image over the badge's description.
        MenuStart.addToBasket(menu, wine, "House red Contains alcohol", "Bottle")
        val basket = MenuStart.basket(menu, wine)
        val checkout = basket.requireView().findViewById<View>(R.id.checkoutButton)
        AppStart.idleUntil { checkout.isEnabled }

        checkout.performClick()
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuAgeVerificationFragment }
        val prompt = menu.supportFragmentManager.findFragmentById(R.id.menu_container) as MenuAgeVerificationFragment

        prompt.requireView().findViewById<View>(R.id.age_verification_continue).performClick()
        assertEquals(AccountActivity::class.java.name, AppStart.resolved(AppStart.nextStarted(menu)).component!!.className)
    }

    /**
     * A basket line tapped opens in its selector, where it can be removed; the basket then
     * offers to undo, and undo puts the line back with the total it had.
     */
    @Test
    fun aLineRemovedFromTheBasketComesBackOnUndo() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")
        val pizzas = MenuStart.category(menu, "Pizzas")
        MenuStart.addToBasket(menu, pizzas, "Margherita", "12\"", "Olives")
        val basket = MenuStart.basket(menu, pizzas)
        val rows = basket.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun line() = (0 until SearchStart.laidOut(rows).childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == "Margherita" }

        MenuStart.inSelector(menu, { line()!!.findViewById<View>(R.id.basketItemContainer).performClick() }) { selector ->
            val remove = selector.requireView().findViewById<View>(R.id.removeFromOrderBottomButton)
            MenuStart.framesUntil { remove.isShown }
            remove.performClick()
        }
        AppStart.idleUntil { line() == null && texts(basket.requireView()).contains("Undo") }
        assertEquals(null, line())

        basket.requireView().findViewWithText("Undo").performClick()
        AppStart.idleUntil { line() != null && text(basket, R.id.totalValue) == "€12.95" }
        assertEquals("12\"\n+ Olives", line()!!.findViewById<TextView>(R.id.summaryLine).text.toString())
        assertEquals("€12.95", text(basket, R.id.totalValue))
    }

    private fun text(fragment: Fragment, id: Int) =
        fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
