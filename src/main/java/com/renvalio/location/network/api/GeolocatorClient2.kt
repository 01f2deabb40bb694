/*
 * Adapts the suspending GeolocationRepository lookups to the callback-and-Subscription style of
 * Geolocator. Each of the three methods wraps the caller's callback in a CancelableCallbackWrapper
 * and launches a coroutine in GlobalScope on the main dispatcher. The coroutine awaits the
 * repository Result and routes Error to onFailure and Success to onSuccess. The Job and the
 * wrapper come back together in a JobSubscription. Because GlobalScope ties the work to no caller
 * lifecycle, that subscription is the only handle able to silence or stop it.
 */
package com.renvalio.location.network.api

import com.renvalio.configuration.CountryCode
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.location.api.geo.service.model.GeolocationResult
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.utilities.api.GenericResponseCallback
import com.renvalio.utilities.api.subscription.Subscription
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Deprecated(message = "Use GeolocationRepository in location-api module")
class GeolocatorClient2(private val repository: GeolocationRepository) : Geolocator {

    override fun getGeocodedAddressesFromAddressFields(
        line1: String,
        line2: String?,
        line3: String?,
        countryCode: CountryCode,
        apiKey: String,
        callback: GenericResponseCallback<GeolocationResult>
    ): Subscription {
        // The coroutine must call this wrapper rather than the raw callback, so that the returned
        // subscription can suppress delivery after unsubscribe.
        val wrappedCallback = CancelableCallbackWrapper(callback)
        val job = GlobalScope.launch(Dispatchers.Main) {
            // A null line3 is sent to the repository as an empty string, while a null line2 is
            // passed through unchanged.
            when (val result = repository.getGeocodedAddressesFromAddressFields(line1, line2, line3 ?: "", countryCode)) {
                is Result.Error -> wrappedCallback.onFailure(result.value)
                is Result.Success -> wrappedCallback.onSuccess(result.value)
            }
        }
        return JobSubscription(job, wrappedCallback)
    }

    override fun getGeocodedAddressesFromLatLng(
        latlng: String,
        callback: GenericResponseCallback<GeolocationResult>,
        apiKey: String
    ): Subscription {
        val wrappedCallback = CancelableCallbackWrapper(callback)
        val job = GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.getGeocodedAddressesFromLatLng(latlng)) {
                is Result.Error -> wrappedCallback.onFailure(result.value)
                is Result.Success -> wrappedCallback.onSuccess(result.value)
            }
        }
        return JobSubscription(job, wrappedCallback)
    }

    override fun getGeocodedAddressesFromSearchAddress(
        address: SearchAddress,
        countryCode: CountryCode,
        callback: GenericResponseCallback<GeolocationResult>,
        apiKey: String
    ): Subscription {
        val wrappedCallback = CancelableCallbackWrapper(callback)
        val job = GlobalScope.launch(Dispatchers.Main) {
            when (val result = repository.getGeocodedAddressesFromSearchAddress(address, countryCode)) {
                is Result.Error -> wrappedCallback.onFailure(result.value)
                is Result.Success -> wrappedCallback.onSuccess(result.value)
            }
        }
        return JobSubscription(job, wrappedCallback)
    }
}
