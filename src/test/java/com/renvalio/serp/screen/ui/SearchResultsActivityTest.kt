package com.renvalio.serp.screen.ui

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.backend.LocalBackend
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.serp.R
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun aPostcodeSearchFromTheSerpDispatcherListsTheRestaurantsTheBackendFindsNearIt() {
        LocalBackend.ensureStarted()
        AppComponent.instance = localAppComponent(application)
        val intent = SerpDispatcher().createSerpIntent(application, Dispatcher.Serp.Args.Postcode("EC4M 7RF"))

        val activity = Robolectric.buildActivity(SearchResultsActivity::class.java, intent).setup().get()
        var names = emptyList<String>()
        repeat(250) {
            if (names.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                names = restaurantNames(activity.findViewById(R.id.serp_recycler_list))
            }
        }

        assertEquals(listOf("Cheapside Burger Co", "Forno Ludgate", "Spice of Fleet Street"), names.sorted())
    }

    private fun restaurantNames(list: RecyclerView): List<String> {
        val adapter = list.adapter as RestaurantCardAdapter? ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { adapter.getRestaurantListItem(it).orNull() as? DisplayRestaurant }.map { it.name }
    }
}
