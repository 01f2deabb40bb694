package com.renvalio.menu.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.menu.R
import com.renvalio.restaurantinfo.ui.RestaurantInfoActivity
import com.renvalio.reviews.ui.ReviewsActivity
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.restaurantinfo.R as InfoR
import com.renvalio.reviews.R as ReviewsR

/** The restaurant's info and reviews, opened from its menu (home -> D02 -> results -> Trattoria Dawson). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RestaurantInfoAndReviewsStartTest {

    /** The menu's info button opens the restaurant's info with its address from the stand-in. */
    @Test
    fun theMenusInfoButtonShowsTheRestaurantsAddress() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")

        menu.findViewById<View>(R.id.restaurantInfoButton).performClick()
        val info = AppStart.launch(AppStart.nextStarted(menu)) as RestaurantInfoActivity
        val address = info.findViewById<TextView>(InfoR.id.addressLine1TextView)
        AppStart.idleUntil { address.text.toString() == "14 Dawson Street" }

        assertEquals("14 Dawson Street", address.text.toString())
        assertEquals("Dublin, D02 VF25", info.findViewById<TextView>(InfoR.id.addressLine2TextView).text.toString())
    }

    /** The menu's rating opens the restaurant's reviews, newest first, from the stand-in. */
    @Test
    fun theMenusRatingListsTheRestaurantsReviews() {
        val menu = MenuStart.menuFromResults("Trattoria Dawson")

        // The reviews open once the menu's details are in; until then a tap does nothing.
        var started: Intent? = null
        AppStart.idleUntil { menu.findViewById<View>(R.id.ratingContainer).performClick(); started = shadowOf(menu).nextStartedActivity; started != null }
        val reviews = AppStart.launch(checkNotNull(started) { "the rating opened nothing" }) as ReviewsActivity
        val list = reviews.findViewById<RecyclerView>(ReviewsR.id.reviewsRecyclerView)
        fun names() = SearchStart.laidOut(list).let { (0 until it.childCount) }
            .mapNotNull { list.getChildAt(it).findViewById<TextView>(ReviewsR.id.nameTextView)?.text?.toString() }
        AppStart.idleUntil { names().size >= 2 }

        assertEquals(listOf("Ciara", "Eoin"), names().take(2))
    }
}
