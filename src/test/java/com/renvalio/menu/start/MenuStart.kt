package com.renvalio.menu.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.serp.start.SearchStart
import com.renvalio.widget.RenvaLioDialog
import org.robolectric.Shadows.shadowOf
import com.renvalio.serp.R as SerpR

/**
 * The menu as a user reaches it: home -> address "D02" -> results -> tap the restaurant's card. The
 * menu's screens are fragments in MenuActivity's menu_container; the landing page lists the
 * categories.
 */
object MenuStart {

    /** Opens [restaurant]'s menu from the results and waits until its categories are listed (5 s at most). */
    fun menuFromResults(restaurant: String): MenuActivity {
        val results = SearchStart.searchFromHome(SearchStart.home(), "D02")
        val list = SearchStart.laidOut(results.findViewById(SerpR.id.serp_recycler_list))
        val position = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it)?.name == restaurant }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val menu = AppStart.launch(AppStart.nextStarted(results)) as MenuActivity
        AppStart.idleUntil { categoryNames(menu).isNotEmpty() }
        return menu
    }

    /** The category names the landing page shows, row by row (none while it shows placeholders). */
    fun categoryNames(menu: MenuActivity): List<String> {
        val list = menu.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.categoryTitle)?.text?.toString() }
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
