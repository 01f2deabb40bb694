/*
 * Drives the picker's current-location row through two phases on one shadow location manager. With
 * location off the row is tapped twice, and each tap must add a location-off snackbar that was not
 * shown before. With location on, two searches from home must both come back with the device's
 * postcode. The second test feeds one failure twice to the resolver's update flow and checks that
 * a collector on the main dispatcher hears both.
 */
package com.renvalio.serp.start

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.renvalio.account.host.AppStart
import com.renvalio.location.R
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.geo.LocationStandIn
import com.renvalio.location.ui.autocomplete.SelectLocationActivity
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.google.android.material.R as MaterialR

/**
 * From the app's start: home's address box -> "my current location" on the places picker, with
 * the device's location off, asks to turn it on, and does so again when the row is tapped a second
 * time; with location on (permission granted) the device's location is geocoded by the stand-in ->
 * results there; the same row again, within the five minutes the resolver keeps that location, does
 * it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [LocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])
class CurrentLocationStartTest {

    @Test
    fun theDevicesLocationListsTheRestaurantsDeliveringToItsPostcode() {
        val home = SearchStart.home()
        // The permission is granted from the start, so only the enabled flag changes between the
        // two phases.
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = shadowOf(home.getSystemService(LocationManager::class.java))
        device.setLocationEnabled(false)
        // The fix is fed in before the picker opens, while location is still off.
        device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.3391
            longitude = -6.2602
            accuracy = 12f
            // The current time keeps the fix fresh against the resolver's five-minute window.
            time = System.currentTimeMillis()
        })

        val myLocation = home.getString(R.string.autocomplete_my_current_location)
        val locationOff = home.getString(R.string.snack_bar_enable_location_msg)
        // The picker is built from the intent home asked to start for a result, because
        // Robolectric records that start but does not run it.
        val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, SearchStart.tapLocationBox(home).intent).setup()
        val address = picker.get().findViewById<AutoCompleteTextView>(R.id.auto_complete_search_box)
        AppStart.idleUntil { SearchStart.suggestion(address, myLocation) != null }
        // These are the snackbar views already counted. Each tap must add a view outside this
        // list, so a message left over from the first tap cannot pass the second.
        var shown: List<View> = emptyList()
        repeat(2) {
            address.onItemClickListener.onItemClick(null, null, SearchStart.suggestion(address, myLocation)!!, 0)
            // Waits until the row is usable again and a new location-off message is shown.
            AppStart.idleUntil { address.isEnabled && (messages(picker.get(), locationOff) - shown).isNotEmpty() }
            assertTrue("the row spins on after tap ${it + 1}", address.isEnabled)
            assertTrue("no location-off message after tap ${it + 1}", (messages(picker.get(), locationOff) - shown).isNotEmpty())
            shown = messages(picker.get(), locationOff)
        }
        // The picker is torn down so the later searches each build their own.
        picker.pause().stop().destroy()

        device.setLocationEnabled(true)
        // The pick waits until the my-location row is listed and then returns its position.
        val results = SearchStart.searchFromHome(home) { address ->
            AppStart.idleUntil { SearchStart.suggestion(address, myLocation) != null }
            SearchStart.suggestion(address, myLocation)!!
        }

        assertEquals("D02 X285", results.intent.data!!.getQueryParameter("postcode"))
        assertEquals(listOf("Camden Curry House", "Grafton Burger Bar", "Trattoria Dawson"), SearchStart.names(results).sorted())

        // There is no wait this time, so the row must be listed as soon as the new picker is set
        // up.
        val again = SearchStart.searchFromHome(home) { address -> SearchStart.suggestion(address, myLocation)!! }
        assertEquals("D02 X285", again.intent.data!!.getQueryParameter("postcode"))
    }

    /** The same failure told twice reaches a collector on the main dispatcher (a view model's) twice. */
    @Test
    fun aFailureToldTwiceReachesAMainDispatcherCollectorTwice() {
        val resolver = LocationResolver()
        val heard = mutableListOf<Result<Int, Location>>()
        val collecting = CoroutineScope(Dispatchers.Main).launch { resolver.locationUpdates.collect { heard += it } }
        // The looper is idled so the collector is subscribed before the first failure is told.
        shadowOf(Looper.getMainLooper()).idle()

        repeat(2) {
            resolver.notifyLocationUnavailable(LocationResolver.NOT_AVAILABLE_LOCATION_DISABLED)
            // Each failure is delivered before the next one is told.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancelled before the check, so nothing more is added to heard.
        collecting.cancel()

        assertEquals(List(2) { Result.Error(LocationResolver.NOT_AVAILABLE_LOCATION_DISABLED) }, heard)
    }

    /** The shown snackbar texts under [activity]'s window reading [message]. */
    private fun messages(activity: Activity, message: String): List<View> {
        // Walks the view tree depth-first and keeps each shown snackbar text that reads message.
        // Any other view that is not a group adds nothing.
        fun under(view: View): List<View> = when {
            view.id == MaterialR.id.snackbar_text && view.isShown && (view as TextView).text.toString() == message -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { under(view.getChildAt(it)) }
            else -> emptyList()
        }
        return under(activity.window.decorView)
    }
}
