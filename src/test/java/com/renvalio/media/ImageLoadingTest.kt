package com.renvalio.media

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.renvalio.serp.R
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Image loading from the app's start: the restaurants a search from home lists show their
 * logos, fetched from the backend through the app's Picasso.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageLoadingTest {

    @Test
    fun theListedRestaurantsShowTheirLogos() {
        val results = SearchStart.searchFromHome(SearchStart.home(), "D02")
        val list = SearchStart.laidOut(results.findViewById(R.id.serp_recycler_list))
        val first = (0 until list.adapter!!.itemCount).first { SearchStart.restaurantAt(list, it) != null }
        val logo = list.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<ImageView>(R.id.restaurantLogoImage)

        // Picasso hands its results over in batches after a short delay on the clock that the
        // main looper moves.
        repeat(200) { if (logo.drawable !is BitmapDrawable) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }

        assertTrue(logo.drawable.toString(), logo.drawable is BitmapDrawable)
    }
}
