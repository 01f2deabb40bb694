package com.renvalio.configuration.flags.feature

import com.google.android.material.navigation.NavigationView
import com.renvalio.account.host.AppStart
import com.renvalio.configuration.flags.FlagValue
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.app.R as AppR
import com.renvalio.navigation.R as NavigationR

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeatureFlagManagerTest {

    /**
     * From the app's start: the bundled features file turns on offers for first-time customers,
     * so home's drawer lists Offers to a signed-out customer, and the first launch spends on it the
     * drawer's one opening on its own.
     */
    @Test
    fun theFeaturesFileShowsOffersInHomesDrawer() {
        val home = AppStart.openHome(AppStart.boot())

        val navigation = home.findViewById<NavigationView>(AppR.id.navigation_view)
        assertTrue(navigation.menu.findItem(NavigationR.id.offers).isVisible)
        assertFalse(AppComponent.instance.renvaLioPreferences().shouldShowNavDrawerOnAppStart)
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
