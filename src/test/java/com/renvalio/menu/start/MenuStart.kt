package com.renvalio.menu.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.menu.ui.BasketFragment
import com.renvalio.menu.ui.ItemSelector
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.serp.start.SearchStart
import com.renvalio.widget.RenvaLioDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.renvalio.serp.R as SerpR

/**
 * The menu as a user reaches it: home -> address "D02" -> results -> tap the restaurant's card. The
 * menu's screens are fragments in MenuActivity's menu_container; the landing page lists the
 * categories.
 */
object MenuStart {

    /**
     * Opens [restaurant]'s menu from the results and waits until its categories are listed (5 s at
     * most). [debugVariants] are the Optimizely variants picked on the debug screen (AppStart.boot);
     * [card] is handed the restaurant's card before the tap.
     */
    fun menuFromResults(restaurant: String, vararg debugVariants: Pair<String, String>, card: (View) -> Unit = {}): MenuActivity {
        val results = SearchStart.searchFromHome(SearchStart.home(*debugVariants), "D02")
        val list = SearchStart.laidOut(results.findViewById(SerpR.id.serp_recycler_list))
        val position = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it)?.name == restaurant }
        list.findViewHolderForAdapterPosition(position)!!.itemView.also(card).performClick()
        val menu = AppStart.launch(AppStart.nextStarted(results)) as MenuActivity
        AppStart.idleUntil { categoryNames(menu).isNotEmpty() }
        return menu
    }

    /** The category names the landing page shows, row by row (none while it shows placeholders). */
    fun categoryNames(menu: MenuActivity): List<String> {
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.categoryTitle)?.text?.toString() }
    }

    /** Taps the landing page's row of [name], ordering for later if asked, and returns the category screen it opens. */
    fun category(menu: MenuActivity, name: String): MenuCategoryFragment {
        val categories = SearchStart.laidOut(menu.findViewById(R.id.recyclerView))
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.categoryTitle)?.text?.toString() == name }.performClick()
        orderForLaterIfAsked(menu)
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is MenuCategoryFragment }
        return menu.supportFragmentManager.findFragmentById(R.id.menu_container) as MenuCategoryFragment
    }

    /**
     * Taps [item] in the category, its [options] in the selector that opens, and a second later the
     * selector's add button.
     */
    fun addToBasket(menu: MenuActivity, category: MenuCategoryFragment, item: String, vararg options: String) {
        val items = category.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun row() = (0 until SearchStart.laidOut(items).childCount).map { items.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == item }
        AppStart.idleUntil { row() != null }
        inSelector(menu, { checkNotNull(row()) { "the category lists no $item" }.findViewById<View>(R.id.simpleItemContainer).performClick() }) { selector ->
            val rows = selector.requireView().findViewById<RecyclerView>(R.id.itemSelectorRecyclerView)
            options.forEach { option ->
                fun row() = (0 until SearchStart.laidOut(rows).childCount).map { rows.getChildAt(it) }.firstOrNull { AppStart.texts(it).firstOrNull() == option }
                framesUntil { row() != null }
                checkNotNull(row()) { "the selector shows no $option: ${AppStart.texts(rows)}" }.performClick()
            }
            // A second passes before add, as for a customer: the selector stays open meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            selector.requireView().findViewById<View>(R.id.buttonBackground).performClick()
        }
    }

    /**
     * Opens the item selector by [open], does [use] in it and waits for it to close. The selector's
     * button holds progress dots that animate without end (with animations off they restart every
     * frame), so while it is open frames come only as the test moves the clock; once it is gone,
     * the frame that was due runs, and with it the main queue's other tasks. A selector still open
     * after 5 s fails the test, as the main queue would never empty.
     */
    fun inSelector(menu: MenuActivity, open: () -> Unit, use: (ItemSelector) -> Unit) {
        ShadowChoreographer.setPaused(true)
        try {
            open()
            framesUntil { menu.supportFragmentManager.fragments.any { it is ItemSelector && it.view != null } }
            val selector = checkNotNull(menu.supportFragmentManager.fragments.firstOrNull { it is ItemSelector }) { "no selector opened" } as ItemSelector
            use(selector)
            framesUntil { selector.view == null }
            check(selector.view == null) { "the selector stayed open" }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** As AppStart.idleUntil, with the clock moving on 20 ms a step, so paused frames come. */
    fun framesUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** Taps the category screen's basket tray and returns the basket it opens, once its rows are in. */
    fun basket(menu: MenuActivity, category: MenuCategoryFragment): BasketFragment {
        category.requireView().findViewById<View>(R.id.basketTray).performClick()
        AppStart.idleUntil { menu.supportFragmentManager.findFragmentById(R.id.menu_container) is BasketFragment }
        val basket = menu.supportFragmentManager.findFragmentById(R.id.menu_container) as BasketFragment
        val rows = basket.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppStart.idleUntil { SearchStart.laidOut(rows).childCount > 1 }
        return basket
    }

    /**
     * A restaurant closed now asks, before its items, whether to order for later: answers "order for
     * later", as a customer going on does. Returns whether it asked.
     */
    fun orderForLaterIfAsked(menu: MenuActivity): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = menu.supportFragmentManager.findFragmentByTag(DialogBuilder.TAG_PREORDER_DIALOG) as RenvaLioDialog?
            ?: return false
        prompt.requireView().findViewById<View>(R.id.buttonPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }
}
