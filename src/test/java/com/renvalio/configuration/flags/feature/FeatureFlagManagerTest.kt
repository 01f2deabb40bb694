package com.renvalio.configuration.flags.feature

import com.renvalio.account.host.AppStart
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.FlagValue
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureFlagManagerTest {

    /** PL5: the app as it starts reads every flag from the bundled features file. */
    @Test
    fun everyFlagIsReadFromTheBundledFeaturesFile() {
        AppStart.boot()

        val manager = AppComponent.instance.featureFlagManager()

        assertTrue(Flag.values().all { manager.isFlagEnabled(it) })
    }

    @Test
    fun aCountryEntryOverridesTheDefaultAndAMissingFlagIsOff() {
        val store = JsonFlagStore(
            FlagValues(mapOf("default" to mapOf("a" to true, "b" to true), "IE" to mapOf("b" to false)))
        )

        assertEquals(FlagValue.TRUE, store.getValue("IE", "a"))
        assertEquals(FlagValue.FALSE, store.getValue("IE", "b"))
        assertEquals(FlagValue.FALSE, store.getValue("IE", "c"))
    }
}
