package com.renvalio.configuration.experiment

import com.renvalio.account.host.AppStart
import com.renvalio.di.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PL6 (Optimizely experiments from the bundled datafile): the manager the app starts loads the
 * datafile and buckets the install into one of an experiment's variants.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OptimizelyExperimentManagerTest {

    @Test
    fun theAppStartsOnTheBundledDatafile() {
        AppStart.boot()
        val manager = AppComponent.instance.experimentManager()

        runBlocking { withTimeout(20_000) { manager.getInitialisation().first { it } } }

        assertEquals("1", manager.getDataFileRevision())
        val experiment = manager.allExperiments.single { it.key == "EX-XXX_example_ab_experiment" }
        val variant = manager.getForcedOrActiveVariantForExperimentKey(experiment.key)
        assertTrue(variant, experiment.variations.any { it.key == variant })
    }
}
