package com.renvalio.serp.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.serp.R
import com.renvalio.widget.JESearchOverlay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * From the app's start, with predictive dish search picked on the debug screen's Optimizely
 * list: a dish typed on results, picked from the suggestions, lists the restaurants serving it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DishSearchStartTest {

    @Test
    fun aSuggestedDishPickedOnResultsListsTheRestaurantsServingIt() {
        val home = SearchStart.home("EX-XXX_feature_serp_predictive_dish_search" to "predictive_dish_search")
        val results = SearchStart.searchFromHome(home, "D02")

        results.findViewById<View>(R.id.dish_search_view).performClick()
        val overlay = results.findViewById<JESearchOverlay>(R.id.je_search_overlay)
        AppStart.idleUntil { overlay.visibility == View.VISIBLE }
        // The user's tap into the search box.
        overlay.searchView.requestFocus()
        overlay.searchView.setQuery("chick", false)
        var suggestions: RecyclerView? = null
        AppStart.idleUntil {
            // The typed text is sampled every 200 ms: the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            suggestions = results.findViewById(R.id.dish_suggestions_list)
            (suggestions?.adapter?.itemCount ?: 0) > 0
        }
        val burger = (0 until SearchStart.laidOut(suggestions!!).childCount).map { suggestions!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.suggestionName)?.text.toString() == "Chicken burger" }
        burger.findViewById<View>(R.id.suggestionLayout).performClick()
        AppStart.idleUntil { SearchStart.names(results) == listOf("Grafton Burger Bar") }

        assertEquals(listOf("Grafton Burger Bar"), SearchStart.names(results))
    }
}
