package com.renvalio.serp.start

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.renvalio.account.host.AppStart
import com.renvalio.location.R
import com.renvalio.location.geo.LocationStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * SE2 from the app's start: home's address box -> "my current location" on the places picker -> the
 * device's location (permission granted, location on) geocoded by the stand-in -> results there;
 * the same row again, within the five minutes the resolver keeps that location, does it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])
class CurrentLocationStartTest {

    @Test
    fun theDevicesLocationListsTheRestaurantsDeliveringToItsPostcode() {
        val home = SearchStart.home()
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = shadowOf(home.getSystemService(LocationManager::class.java))
        device.setLocationEnabled(true)
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.3391
            longitude = -6.2602
            accuracy = 12f
            time = System.currentTimeMillis()
        })

        val myLocation = home.getString(R.string.autocomplete_my_current_location)
        val results = SearchStart.searchFromHome(home) { address ->
            AppStart.idleUntil { SearchStart.suggestion(address, myLocation) != null }
            SearchStart.suggestion(address, myLocation)!!
        }

        assertEquals("D02 X285", results.intent.data!!.getQueryParameter("postcode"))
        assertEquals(listOf("Camden Curry House", "Grafton Burger Bar", "Trattoria Dawson"), SearchStart.names(results).sorted())

        val again = SearchStart.searchFromHome(home) { address -> SearchStart.suggestion(address, myLocation)!! }
        assertEquals("D02 X285", again.intent.data!!.getQueryParameter("postcode"))
    }
}
