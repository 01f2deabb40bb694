/*
 * Binds hygiene data through InfoBinder onto a proxied RestaurantInfoView that records each call
 * it receives as the method name followed by its String arguments. The tests then compare that
 * record: one checks a single call, the other checks the whole sequence in order.
 */
package com.renvalio.restaurantinfo.ui.viewbinder

import android.app.Application
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.configuration.DynamicConfig
import com.renvalio.restaurantinfo.network.model.HygieneResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoBinderTest {

    private val application = RuntimeEnvironment.getApplication()
    private val binder = InfoBinder(application, DynamicConfig(application, DebugPreferences.init(application)))

    private val calls = mutableListOf<String>()
    /**
     * Each entry is the method name, a space, then the String arguments joined with ", ", so a
     * call with no String argument ends in a trailing space, as the expected list shows.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RestaurantInfoView::class.java)) { _, method, args ->
        calls += method.name + args.orEmpty().filterIsInstance<String>().joinToString(prefix = " ")
        null
    } as RestaurantInfoView

    /**
     * Only status and rating vary between tests; the alternative text is the one string the image
     * call is expected to receive.
     */
    private fun result(status: String, rating: String) = HygieneResult(
        status = status,
        rating = rating,
        alternativeText = "Very good",
        imageUrl = "",
        moreInfoUrl = "http://localhost:8080/hygiene/10101",
        lastInspectionDate = "2024-03-12T00:00:00Z"
    )

    @Test
    fun aRatingThatIsNoNumberShowsOnlyItsText() {
        binder.bindFsaData(view, result("Rated", "Pass"))

        // single throws unless exactly one recorded call starts with showFsaImageFromRating.
        assertEquals("showFsaImageFromRating Very good", calls.single { it.startsWith("showFsaImageFromRating") })
    }

    @Test
    fun aStatusTheScreenDoesNotKnowShowsNoRating() {
        binder.bindFsaData(view, result("Not Rated", "5"))

        // The record must match exactly: these three calls in this order and no others.
        assertEquals(listOf("logFsaNonLoaded ", "showFsaNoDataRestaurant ", "onFsaDataLoaded "), calls)
    }
}
