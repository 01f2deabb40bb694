package com.renvalio.analytics.snowplowtracker

import android.app.Application
import android.util.Base64
import com.google.firebase.FirebaseApp
import com.renvalio.analytics.AnalyticsCommonTagProvider
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool
import com.renvalio.analytics.base.AnalyticsTagTool
import com.renvalio.analytics.utils.Logger
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.modules.AnalyticsModule
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature
import com.renvalio.network.AuthStateProvider
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.squareup.otto.Bus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * PL11 (Snowplow tracking): a screen view tag, once the app has started the Snowplow tracker,
 * goes through the app's Snowplow tool into the tracker's queue of events to send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnowPlowTrackingTest {

    @Test
    fun aScreenViewTagIsQueuedBySnowplow() {
        val application = RuntimeEnvironment.getApplication()
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val component = AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), true, false
        )
        val crashLogger = component.crashLogger()
        val tracker = SnowPlowTracker(crashLogger).apply { initSnowPlow(application, "install-1", "renvalio-test") }
        component.experimentManager().forceFeature(SnowPlowTrackerFeature.KEY, true)
        val snowPlow = SnowPlowAnalyticsTool(
            AnalyticsModule().providesIsSnowPlowTrackerEnabled(SnowPlowTrackerFeature(component.experimentManager(), component.featureFlagManager())),
            tracker, crashLogger, SnowPlowScreenViewEventParser(), SnowPlowUnstructuredEventParser(crashLogger),
            SnowPlowContextGenerator(crashLogger)
        )

        val failOnError = object : Logger {
            override fun logE(message: String) = throw AssertionError(message)
        }
        AnalyticsCommonTagProvider(mutableMapOf<String, AnalyticsTagTool>(snowPlow.analyticsToolName to snowPlow), failOnError).executeTag(
            mapOf("providerName" to "Snowplow", "eventName" to "trackScreenViewEvent", "setName" to "menu", "setId" to UUID.randomUUID().toString())
        )

        val store = Tracker.instance().emitter.eventStore
        repeat(100) { if (store.size == 0L) Thread.sleep(50) }
        val event = Base64.decode(store.getEmittableEvents(1).single().payload.map["ue_px"] as String, Base64.DEFAULT).decodeToString()
        assertTrue(event, event.contains("screen_view") && event.contains("\"name\":\"menu\""))
    }
}
