package com.renvalio.reviews.ui

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.EventLogger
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
import com.renvalio.reviews.R
import com.renvalio.utilities.ConnectivityChecker
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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
    private val requested = mutableListOf<String>()

    @Test
    fun theReviewsOfTheRestaurantOpenedThroughTheDispatcherAreListed() {
        AppComponent.instance = appComponent()
        val intent = ReviewsDispatcher().createReviewsIntent(application, 42L, "Pizza Palace", 2L, 4.5, false)

        val activity = Robolectric.buildActivity(ReviewsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.reviewsRecyclerView)
        repeat(100) {
            if (list.childCount < 2) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("/restaurants/42/reviews?p=0&s=10"), requested)
        assertEquals(
            listOf("Alice", "Bob"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView).text.toString() }
        )
    }

    @Test
    fun aReviewsLinkLooksTheRestaurantUpBySeoNameAndOpensItsReviews() {
        AppComponent.instance = appComponent()
        val intent = ReviewsDispatcher().createReviewsDeepLinkIntent(application, "pizza-palace")

        val activity = Robolectric.buildActivity(ReviewsDeepLinkActivity::class.java, intent).setup().get()
        repeat(100) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("/restaurants/?seonames=pizza-palace"), requested)
        val next = shadowOf(application).nextStartedActivity
        assertEquals(Uri.parse("dispatcher://reviews"), next.data)
        assertEquals(42L, next.getSerializableExtra(ReviewsDispatcher.EXTRA_PARAM_RESTAURANT_ID))
        assertTrue(next.getBooleanExtra("Dispatcher.DeepLink", false))
    }

    private fun appComponent(): AppComponent {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            requested += url.encodedPath + "?" + url.encodedQuery
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body((if (url.encodedPath.endsWith("/reviews")) REVIEWS else RESTAURANTS).toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost:8080/")
            .client(client)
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

    companion object {
        private const val RESTAURANTS = """{"Restaurants":[{"Id":42,"Name":"Pizza Palace","UniqueName":"pizza-palace"}]}"""
        private const val REVIEWS = """{"Reviews":[
            {"CustomerName":"Alice","CustomerComments":"Lovely crust.","RateDate":"2026-12-01T19:30:00","RatingAverage":5.0,"RestaurantComments":""},
            {"CustomerName":"Bob","CustomerComments":"A bit late.","RateDate":"2026-11-28T20:10:00","RatingAverage":3.5,"RestaurantComments":"Sorry, Bob!"}
        ]}"""
    }
}
