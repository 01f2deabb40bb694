package com.renvalio.orders.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The map view's stand-in for the tests: maps rendering comes from Play services, which the host
 * lacks. Its map is ready at once, draws nothing and keeps the markers put on it, each with its
 * position as the app last set it. Its onCreate readies the maps factories, as Play services'
 * renderer does. A test using it carries `@Config(shadows = [MapStandIn::class,
 * MapStandIn.PlayServices::class], instrumentedPackages = ["com.google.android.gms.maps",
 * "com.google.android.gms.common"])`.
 */
@Implements(MapView::class, isInAndroidSdk = false)
class MapStandIn : ShadowViewGroup() {

    @Implementation
    fun onCreate(savedInstanceState: Bundle?) {
        CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate::class.java, null))
        BitmapDescriptorFactory.zza(inert(zzi::class.java, null))
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(GoogleMap(inert(IGoogleMapDelegate::class.java, null))) }
    }

    @Implementation fun onStart() {}
    @Implementation fun onResume() {}
    @Implementation fun onPause() {}
    @Implementation fun onStop() {}
    @Implementation fun onDestroy() {}
    @Implementation fun onLowMemory() {}
    @Implementation fun onSaveInstanceState(outState: Bundle) {}

    /** Play services, missing as on the host unless the test says the device has them. */
    @Implements(GoogleApiAvailability::class, isInAndroidSdk = false)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = isGooglePlayServicesAvailable(context, 0)

        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int =
            if (present) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING

        companion object {
            var present = false
        }
    }

    companion object {
        /** The positions of the markers put on the maps so far, oldest first, as the app last set them. */
        val markers = mutableListOf<Array<LatLng?>>()

        /**
         * A delegate that does nothing: what it hands back is a delegate of the same kind, a wrapped
         * nothing, or a default. A marker's delegate (one made from marker options) keeps its position.
         */
        private fun <T> inert(type: Class<T>, position: Array<LatLng?>?): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                args?.filterIsInstance<LatLng>()?.firstOrNull()?.let { position?.set(0, it) }
                val options = args?.filterIsInstance<MarkerOptions>()?.firstOrNull()
                val returned = method.returnType
                when {
                    method.name == "equals" -> proxy === args!![0]
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "toString" -> "stand-in ${type.simpleName}"
                    returned == LatLng::class.java -> position?.get(0)
                    returned.name == "com.google.android.gms.dynamic.IObjectWrapper" -> ObjectWrapper.wrap(Any())
                    returned.isInterface && returned.name != "android.os.IBinder" ->
                        inert(returned, options?.let { arrayOf<LatLng?>(it.position).also { marker -> markers.add(marker) } })
                    returned == Boolean::class.javaPrimitiveType -> false
                    returned == Int::class.javaPrimitiveType -> 0
                    returned == Float::class.javaPrimitiveType -> 0f
                    returned == Double::class.javaPrimitiveType -> 0.0
                    returned == Long::class.javaPrimitiveType -> 0L
                    returned == String::class.java -> "stand-in"
                    else -> null
                }
            })
    }
}
