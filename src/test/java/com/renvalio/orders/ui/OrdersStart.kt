package com.renvalio.orders.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.account.host.AppStart.laidOut
import com.renvalio.account.host.AppStart.texts
import com.renvalio.menu.ui.BasketFragment
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.orders.R
import org.robolectric.Shadows.shadowOf
import com.renvalio.app.R as AppR
import com.renvalio.menu.R as MenuR

/**
 * Order history as the signed-in consumer reaches it: home's drawer -> orders -> an order's details,
 * where it is rated and ordered again, which opens the menu on the new basket.
 */
object OrdersStart {

    /** Opens orders from home's drawer and waits until the history lists something. */
    fun ordersFromTheDrawer(application: Application): Activity {
        val orders = AppStart.launch(AppStart.openDrawerItem(AppStart.openHome(application), AppR.id.recent_orders))
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        AppStart.idleUntil { laidOut(list); texts(list).isNotEmpty() }
        return orders
    }

    /** Taps the first listed order of the restaurant (the newest) and waits for its details. */
    fun open(orders: Activity, restaurant: String): ViewGroup {
        val list = orders.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(restaurant) }.performClick()
        val details = orders.findViewById<ViewGroup>(R.id.container_fragments)
        AppStart.idleUntil { laidOut(details); texts(details).contains("Total") }
        return details
    }

    /** Rates the order shown in [details] once it offers to (it is delivered) and returns the review screen once it is done. */
    fun rate(orders: Activity, details: ViewGroup, comment: String): Activity {
        val rate = details.findViewById<View>(R.id.review_order_button)
        AppStart.idleUntil { rate.isShown }
        rate.performClick()

        val review = AppStart.launch(AppStart.nextStarted(orders))
        review.findViewById<RatingBar>(R.id.review_order_item_quality).rating = 4f
        review.findViewById<RatingBar>(R.id.review_order_delivery_time).rating = 5f
        review.findViewById<EditText>(R.id.comments_input).setText(comment)
        review.findViewById<Button>(R.id.submit_button).performClick()
        AppStart.idleUntil { review.isFinishing }
        return review
    }

    /**
     * Order again from the order shown in [details]: the reorder screen that opens fills a basket on
     * the stand-in; returns that screen and the intent it opens the menu with, holding the basket.
     */
    fun orderAgain(application: Application, orders: Activity, details: ViewGroup): Pair<Activity, Intent> {
        details.findViewById<View>(R.id.order_again_button).performClick()
        val reorder = AppStart.launch(AppStart.nextStarted(orders))
        var menu: Intent? = null
        // The legacy reorder runs as an operation of the app's service once the restaurant is known to be open.
        AppStart.idleUntil { AppStart.runStartedServices(application); menu = shadowOf(reorder).nextStartedActivity; menu != null }
        return reorder to menu!!
    }

    /** The basket the menu opens at once on a reordered basket, once it lists [items]. */
    fun reorderedBasket(menu: MenuActivity, vararg items: String): ViewGroup {
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(MenuR.id.menu_container) is BasketFragment }
        val basket = checkNotNull(menu.supportFragmentManager.findFragmentById(MenuR.id.menu_container)) { "the menu shows no basket" }.requireView() as ViewGroup
        AppStart.idleUntil { laidOut(basket); texts(basket).containsAll(items.toList()) }
        return basket
    }
}
