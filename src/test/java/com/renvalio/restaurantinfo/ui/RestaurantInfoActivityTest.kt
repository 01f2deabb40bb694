package com.renvalio.restaurantinfo.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.RestaurantInfoDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.restaurantinfo.R
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.utilities.ui.icons.IconographyLruCache
import com.squareup.picasso.Picasso
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
class RestaurantInfoActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun theMenusInfoLinkShowsTheRestaurantsAddressOpeningTimesAndHygieneRating() {
        AppComponent.instance = appComponent()
        val intent = RestaurantInfoDispatcher().createRestaurantInfoIntent(application, "forno-ludgate", "10101")

        val activity = Robolectric.buildActivity(RestaurantInfoActivity::class.java, intent).setup().get()
        val rating = activity.findViewById<TextView>(R.id.fsaRatingTextView)
        repeat(250) {
            if (rating.text.isEmpty() || activity.supportActionBar?.title != "Forno Ludgate") {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals("12 Ludgate Hill", activity.findViewById<TextView>(R.id.addressLine1TextView).text.toString())
        assertEquals("London, EC4M 7AN", activity.findViewById<TextView>(R.id.addressLine2TextView).text.toString())
        assertEquals("LIC-CITY-0101", activity.findViewById<TextView>(R.id.alcoholLicenceTextView).text.toString())
        assertEquals("5 - Very good", rating.text.toString())
    }

    private fun appComponent(): AppComponent {
        val okHttpClient = OkHttpClient()
        val retrofit = Retrofit.Builder()
            .baseUrl(LocalBackend.ensureStarted())
            .client(okHttpClient)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        val dependencies = mapOf(
            "retrofit" to retrofit,
            "baseOkHttpClient" to okHttpClient,
            "coroutineContexts" to DefaultCoroutineContexts,
            "networkConfiguration" to NetworkConfiguration(
                NetworkConfig(application),
                VersionNameProvider(application),
                CountryCode.UK,
                Environment.environmentOrDefault("LOCAL", Environment.LIVE)
            ),
            "countryCode" to CountryCode.UK,
            "dynamicConfig" to DynamicConfig(application, DebugPreferences.init(application)),
            "iconographyFormatFactory" to IconographyFormatFactory(IconographyLruCache(application)),
            "picasso" to Picasso.Builder(application).build(),
            "crashLogger" to noOp(CrashLogger::class.java),
            "eventLogger" to noOp(EventLogger::class.java),
            "featureFlagManager" to FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap()))))
        )
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, _ ->
            dependencies.getValue(method.name)
        } as AppComponent
    }

    private fun <T> noOp(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
}
