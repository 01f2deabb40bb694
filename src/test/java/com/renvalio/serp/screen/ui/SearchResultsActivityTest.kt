package com.renvalio.serp.screen.ui

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.serp.R
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import java.lang.reflect.Proxy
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
        AppComponent.instance = appComponent()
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

    /**
     * The app's own graph on the LOCAL environment, whose services all go to the stand-in backend.
     * Its crash logger is set to one that logs nothing before anything asks for it: the real one
     * wants Crashlytics, which is not set up under Robolectric.
     */
    private fun appComponent(): AppComponent {
        val graph = AppComponent.initAppComponent(
            application,
            AuthStateProvider.NOOP,
            TokenUserDetailsProvider { null },
            CountryCode.UK,
            Environment.environmentOrDefault("LOCAL", Environment.LIVE),
            Bus(ThreadEnforcer.ANY),
            false,
            true
        )
        val crashLogger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashLogger::class.java)) { _, _, _ -> null }
        val provider = graph.javaClass.getDeclaredField("crashLoggerProvider").apply { isAccessible = true }.get(graph)
        provider.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(provider, crashLogger)
        return graph
    }

    private fun restaurantNames(list: RecyclerView): List<String> {
        val adapter = list.adapter as RestaurantCardAdapter? ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { adapter.getRestaurantListItem(it).orNull() as? DisplayRestaurant }.map { it.name }
    }
}
