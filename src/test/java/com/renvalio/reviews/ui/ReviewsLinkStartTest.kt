package com.renvalio.reviews.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.host.AppStart
import com.renvalio.app.links.DeepLinkDispatcherActivity
import com.renvalio.reviews.R
import com.renvalio.serp.start.SearchStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the app's start: a restaurant's reviews link names the restaurant by its seo name only
 * (dispatcher://reviews-deeplink, as the links table's restaurant commands build it); the app looks the
 * restaurant up on the stand-in, then opens its reviews.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["retrofit2"])
class ReviewsLinkStartTest {

    /** The seo-name lookup answers through Retrofit on the main thread, as on a device. */
    @get:Rule
    val retrofitOnTheMainThread = AppStart.retrofitOnTheMainThread()

    @Test
    fun aReviewsLinkOpensTheRestaurantsReviewsByItsSeoName() {
        val application = AppStart.boot()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://reviews-deeplink?restaurantSeoName=trattoria-dawson"))
            .setPackage(application.packageName)

        val lookup = AppStart.launch(link) as ReviewsDeepLinkActivity
        val reviews = AppStart.launch(AppStart.nextStarted(lookup)) as ReviewsActivity
        val list = reviews.findViewById<RecyclerView>(R.id.reviewsRecyclerView)
        fun names() = SearchStart.laidOut(list).let { (0 until it.childCount) }
            .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView)?.text?.toString() }
        AppStart.idleUntil { names().isNotEmpty() }

        assertEquals("Trattoria Dawson", reviews.supportActionBar?.title)
        assertEquals("Ciara", names().first())
    }

    /** The IE build's links table maps the web form of a reviews link only for the UK: here it goes home. */
    @Test
    fun aWebReviewsLinkInTheIeBuildLandsHome() {
        val application = AppStart.boot()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.renvalio.example/restaurants-trattoria-dawson/reviews"))
            .setPackage(application.packageName)
        val dispatcher = AppStart.launch(link)
        assertEquals(DeepLinkDispatcherActivity::class.java, dispatcher.javaClass)

        assertEquals("dispatcher://global_home", AppStart.nextStarted(dispatcher).data?.let { "${it.scheme}://${it.host}" })
    }
}
