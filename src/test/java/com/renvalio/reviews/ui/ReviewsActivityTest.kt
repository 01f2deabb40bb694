package com.renvalio.reviews.ui

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.renvalio.analytics.EventLogger
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.ReviewsDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.utilities.ConnectivityChecker
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewsActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun aReviewsLinkLooksTheRestaurantUpBySeoNameAndOpensItsReviews() {
        AppComponent.instance = appComponent()
        val intent = ReviewsDispatcher().createReviewsDeepLinkIntent(application, "spice-of-fleet-street")

        val activity = Robolectric.buildActivity(ReviewsDeepLinkActivity::class.java, intent).setup().get()
        repeat(250) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val next = shadowOf(application).nextStartedActivity
        assertEquals(Uri.parse("dispatcher://reviews"), next.data)
        assertEquals(10102L, next.getSerializableExtra(ReviewsDispatcher.EXTRA_PARAM_RESTAURANT_ID))
        assertTrue(next.getBooleanExtra("Dispatcher.DeepLink", false))
    }

    private fun appComponent(): AppComponent {
        val retrofit = Retrofit.Builder()
            .baseUrl(LocalBackend.ensureStarted())
            // As on a device, answers to enqueued calls come back on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val dependencies = mapOf(
            "retrofit" to retrofit,
            "networkConfiguration" to NetworkConfiguration(
                NetworkConfig(application),
                VersionNameProvider(application),
                CountryCode.UK,
                Environment.environmentOrDefault("LOCAL", Environment.LIVE)
            ),
            "countryCode" to CountryCode.UK,
            "connectivityChecker" to object : ConnectivityChecker(null, null) {
                override fun isConnectedToNetwork() = true
            },
            "crashLogger" to noOp(CrashLogger::class.java),
            "eventLogger" to noOp(EventLogger::class.java),
            "experimentManager" to noOp(ExperimentManager::class.java),
            "featureFlagManager" to FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap()))))
        )
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            dependencies.getValue(method.name)
        } as AppComponent
    }

    private fun <T> noOp(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
}
