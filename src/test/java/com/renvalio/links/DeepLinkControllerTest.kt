/*
 * A Robolectric test that builds a DeepLinkController through
 * LinksModule.provideDeepLinksController for IE. HomeDispatcher, OrdersDispatcher and
 * OrdersRepository are real; every other dependency is an empty proxy from nothing(). An https
 * order-history link is navigated with its login requirement answered as signed out. The main
 * looper is idled so the result arrives, and the Complete result is run on an activity. The test
 * checks the home intent that follows and that an ftp link is refused.
 */
package com.renvalio.links

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.HomeDispatcher
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature
import com.renvalio.links.api.DeepLinkController
import com.renvalio.links.di.LinksModule
import com.renvalio.links.requirements.LoginDetails
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.ordersapi.service.OOService
import com.renvalio.utilities.ConnectivityChecker
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web link goes through the app's links table to its command, which lands on a screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkControllerTest {

    /**
     * Builds a dynamic proxy of interface T on which every call returns null. A method with a
     * primitive return type would throw a NullPointerException when called.
     */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> null } as T

    private fun controller(): DeepLinkController {
        // The flag store holds only an empty default map. Orders work runs on a single-thread
        // executor, and the connectivity checker gets null for both arguments.
        val ordersRepository = OrdersRepository(
            OOService(nothing(), nothing(), OrdersKongMigrationFeature(nothing<ExperimentManager>(), FeatureFlagManager(CountryCode.IE, JsonFlagStore(FlagValues(mapOf("default" to emptyMap())))), CountryCode.IE)),
            Executors.newSingleThreadExecutor(),
            ConnectivityChecker(null, null),
            nothing(),
            nothing(),
            DefaultCoroutineContexts,
            CountryCode.IE
        )
        // Arguments are positional, so the dispatcher proxies must keep the parameter order of
        // provideDeepLinksController.
        return LinksModule.provideDeepLinksController(
            CountryCode.IE,
            nothing<Dispatcher.Serp>(),
            nothing<Dispatcher.Reorder>(),
            HomeDispatcher(),
            OrdersDispatcher(),
            ordersRepository,
            nothing<Dispatcher.GlobalRestaurant>(),
            nothing<Dispatcher.Account>(),
            nothing<Dispatcher.InfoScreens>(),
            nothing<Dispatcher.NotificationPreferences>(),
            nothing<Dispatcher.Feedback>(),
            nothing<Dispatcher.Help>(),
            nothing<Dispatcher.OfferList>()
        )
    }

    @Test
    fun orderHistoryLinkWhenSignedOutLandsHome() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = controller()
        // The screen answers the command's login requirement as a signed-out user.
        controller.setOnRequirement { controller.satisfy(LoginDetails(authenticated = false)) }
        var result: DeepLinkController.Result? = null

        val taken = controller.navigate(Uri.parse("https://www.renvalio.example/order-history")) { result = it }
        // The result is posted to the main looper. Without idling, result stays null and the cast
        // below fails.
        shadowOf(Looper.getMainLooper()).idle()
        (result as DeepLinkController.Result.Complete).navigate(activity)

        assertTrue(taken)
        // clearQuery drops any query parameters, so only the scheme and host of the started intent
        // are compared.
        assertEquals("dispatcher://global_home", shadowOf(activity).nextStartedActivity.data?.buildUpon()?.clearQuery()?.toString())
        // An ftp link is not taken, so navigate returns false and the callback is never needed.
        assertFalse(controller.navigate(Uri.parse("ftp://www.renvalio.example/order-history")) {})
    }
}
