package com.renvalio.configuration.experiment

import com.renvalio.account.host.AppStart
import com.renvalio.analytics.Analytics
import com.renvalio.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Optimizely experiments from the bundled datafile, from the app's start: the app loads the
 * datafile as it starts; home's drawer then reads the growth offers feature, which buckets the
 * install into that feature's experiment, and the impression reaches the app's trackers.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OptimizelyExperimentManagerTest {

    @Test
    fun homeBucketsTheInstallIntoAFeatureTestAndTracksTheImpression() {
        val application = AppStart.boot()
        val manager = AppComponent.instance.experimentManager()
        runBlocking { withTimeout(20_000) { manager.getInitialisation().first { it } } }
        assertEquals("1", manager.getDataFileRevision())
        // The trackers last as long as the JVM: earlier tests' events are among the tracked ones.
        val tracked = (AppComponent.instance.eventLogger() as Analytics).GetMockFirebaseTracker().trackedEvents
        val earlier = tracked.size

        AppStart.openHome(application)

        fun impression() = tracked.drop(earlier)
            .lastOrNull { it.type == "ExperimentV2" && it.data["experiment_name"] == "EX-XXX_feature_growth_vouchers_ie" }
        AppStart.idleUntil { impression() != null }
        assertEquals("default", impression()!!.data["experiment_variant_name"])
        assertEquals("optimizely_full_stack", impression()!!.data["experiment_platform"])
    }
}
