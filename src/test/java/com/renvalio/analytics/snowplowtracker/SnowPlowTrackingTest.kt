package com.renvalio.analytics.snowplowtracker

import android.util.Base64
import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.AnalyticsCommonTagProvider
import com.renvalio.analytics.gtm.GtmCustomTagManager
import com.renvalio.analytics.utils.Logger
import com.renvalio.di.AppComponent
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature
import com.snowplowanalytics.snowplow.tracker.Tracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.UUID

/**
 * Snowplow tracking: once the app has started, a screen view tag that the tag manager hands
 * to the app's tag tools goes through its Snowplow tool into the queue of the tracker the app
 * started. The app's Analytics and tag tools are kept for the process, so the test runs in a
 * sandbox of its own (its instrumented package), where no earlier app made them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["com.snowplowanalytics"])
class SnowPlowTrackingTest {

    @Test
    fun aScreenViewTagIsQueuedBySnowplow() {
        AppStart.boot()
        AppComponent.instance.experimentManager().forceFeature(SnowPlowTrackerFeature.KEY, true)
        // The tag manager's custom tags run on the tools the app's Analytics holds.
        val tagManager = Analytics::class.java.getDeclaredField("gtmTagManager").apply { isAccessible = true }
            .get(AppComponent.instance.analytics()) as GtmCustomTagManager
        val failOnError = object : Logger {
            override fun logE(message: String) = throw AssertionError(message)
        }

        AnalyticsCommonTagProvider(tagManager.analyticsTools.analyticsTagTools, failOnError).executeTag(
            mapOf("providerName" to "Snowplow", "eventName" to "trackScreenViewEvent", "setName" to "menu", "setId" to UUID.randomUUID().toString())
        )

        val store = Tracker.instance().emitter.eventStore
        fun queued() = store.getEmittableEvents(100).mapNotNull { it.payload.map["ue_px"] as String? }
            .map { Base64.decode(it, Base64.DEFAULT).decodeToString() }
        repeat(100) { if (queued().none { it.contains("screen_view") }) Thread.sleep(50) }
        assertTrue(queued().toString(), queued().any { it.contains("screen_view") && it.contains("\"name\":\"menu\"") })
    }

    /** An unstructured event's field whose name holds the data prefix again (metadata_) goes out under its own name. */
    @Test
    fun anEventFieldNamedWithTheDataPrefixInsideKeepsItsName() {
        AppStart.boot()
        AppComponent.instance.experimentManager().forceFeature(SnowPlowTrackerFeature.KEY, true)
        val tagManager = Analytics::class.java.getDeclaredField("gtmTagManager").apply { isAccessible = true }
            .get(AppComponent.instance.analytics()) as GtmCustomTagManager
        val failOnError = object : Logger {
            override fun logE(message: String) = throw AssertionError(message)
        }

        AnalyticsCommonTagProvider(tagManager.analyticsTools.analyticsTagTools, failOnError).executeTag(
            mapOf("providerName" to "Snowplow", "eventName" to "trackUnstructuredEvent", "schema" to "iglu:com.renvalio/basket_view/jsonschema/1-0-0", "data_metadata_source" to "menu")
        )

        val store = Tracker.instance().emitter.eventStore
        fun queued() = store.getEmittableEvents(100).mapNotNull { it.payload.map["ue_px"] as String? }
            .map { Base64.decode(it, Base64.DEFAULT).decodeToString() }
        repeat(100) { if (queued().none { it.contains("basket_view") }) Thread.sleep(50) }
        assertTrue(queued().toString(), queued().any { it.contains("basket_view") && it.contains("\"metadata_source\":\"menu\"") })
    }
}
