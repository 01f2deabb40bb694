/*
 * Replaces LocationServices' factory methods under Robolectric with java.lang.reflect.Proxy
 * objects that answer by method name, so the fused client and the settings client run on the
 * activity's Android LocationManager. An update request registers a LocationListener in a shared
 * map keyed by the caller's LocationCallback. A removal looks that same callback up in the map, so
 * removeLocationUpdates has an effect only with the object that was passed to
 * requestLocationUpdates. Any other fused-client call fails with an internal-error ApiException.
 */
package com.renvalio.location.geo

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The fused location provider's stand-in for the tests: Play services, which the host lacks, hand
 * the device's location on from Android's LocationManager as Robolectric serves it (a test sets it
 * with ShadowLocationManager). Location updates are the GPS provider's last known location, then its
 * new ones; the settings check passes while location is on. A test using it carries
 * `@Config(shadows = [LocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])`.
 */
@Implements(LocationServices::class, isInAndroidSdk = false)
class LocationStandIn {

    companion object {
        /**
         * The callback is read from the second argument, which fits the request, callback, looper
         * form of requestLocationUpdates. The returned task is already complete before any
         * location arrives.
         */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = standIn(activity) { method, args ->
            when (method) {
                "requestLocationUpdates" -> Tasks.forResult<Void>(null).also { requestUpdates(activity, args[1] as LocationCallback) }
                "removeLocationUpdates" -> Tasks.forResult<Void>(null).also { listeners.remove(args[0])?.let(manager(activity)::removeUpdates) }
                else -> Tasks.forException<Any>(ApiException(Status.RESULT_INTERNAL_ERROR))
            }
        }

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = standIn(activity) { _, _ ->
            if (manager(activity).isLocationEnabled) {
                // Every settings-client method gets this answer. While location is on, it is
                // success with fixed states; with location off, the ApiException carries
                // SETTINGS_CHANGE_UNAVAILABLE rather than a resolvable status.
                Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS,
                    LocationSettingsStates(true, true, false, true, true, false))))
            } else {
                Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
            }
        }

        /**
         * Held in the companion, so it is shared by every activity and test in the JVM. An entry
         * stays until removeLocationUpdates is called with its callback.
         */
        private val listeners = mutableMapOf<LocationCallback, LocationListener>()

        private fun manager(context: Context) = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        private fun requestUpdates(activity: Activity, callback: LocationCallback) {
            val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
            listeners[callback] = listener
            // The last known fix is posted to the main looper instead of being delivered inline.
            // The callback therefore never runs inside requestLocationUpdates and arrives only
            // when the test idles the looper.
            manager(activity).getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { last: Location ->
                Handler(Looper.getMainLooper()).post { listener.onLocationChanged(last) }
            }
            // Later fixes come from the GPS provider with a 1000 ms minimum interval and no
            // minimum distance, delivered on the main looper.
            manager(activity).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
        }

        /**
         * equals, hashCode and toString are answered by identity so the proxy can serve as a map
         * key. Every other interface method goes to answer with its name and arguments, and a null
         * args array for a no-argument method becomes empty. answer's result is returned
         * unchanged, so it must fit the method's return type.
         */
        private inline fun <reified T> standIn(activity: Activity, crossinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
                when (method.name) {
                    "equals" -> proxy === args!![0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "stand-in ${T::class.java.simpleName} of $activity"
                    else -> answer(method.name, args ?: emptyArray())
                }
            } as T
    }
}
