package com.renvalio.configuration.flags.feature

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.FlagValue
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.FlagsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagManagerTest {

    @Test
    fun everyFlagIsReadFromTheBundledFeaturesFile() {
        val resources = RuntimeEnvironment.getApplication().resources
        val manager = FeatureFlagManager(CountryCode.IE, JsonFlagStore(FlagsFactory.getFlagValues(resources, R.raw.features)))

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
