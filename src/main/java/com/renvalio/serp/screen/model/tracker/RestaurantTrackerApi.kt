/*
 * Posts a restaurant selection through RestaurantTrackerApiService. Both a non-success HTTP answer
 * and a transport error become one CaptainsLog entry sent through Kirk, and the message names the
 * tracker URL from NetworkConfiguration.
 */
package com.renvalio.serp.screen.model.tracker

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Tells the restaurant tracker which restaurant was opened. Tracking never holds the user up: the
 * call runs in the background and a failure is only logged.
 */
class RestaurantTrackerApi @Inject constructor(
    private val networkConfiguration: NetworkConfiguration,
    private val restaurantTrackerApiService: RestaurantTrackerApiService,
    private val kirk: Kirk
) {

    fun trackRestaurantSelect(restaurantId: Long, request: RestaurantTrackRequest) {
        // enqueue returns at once and the callback runs later, so the caller never waits on the
        // tracker or learns the outcome.
        restaurantTrackerApiService.trackRestaurantSelect(restaurantId, request).enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // Retrofit also delivers completed calls with error codes to onResponse, so the
                // code is checked here, e.g. a 503 logs "HTTP 503".
                if (!response.isSuccessful) {
                    logFailure("HTTP ${response.code()}")
                }
            }

            // Called for network errors and for exceptions raised while building the request or
            // reading the response.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                logFailure(t.toString())
            }
        })
    }

    private fun logFailure(reason: String) {
        // Module marks the entry as SERP, and Message carries the URL and the reason.
        kirk.log(CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = "Restaurant tracking to ${networkConfiguration.restaurantTrackUrl} failed: $reason"
        })
    }

    private companion object {
        const val MODULE_KEY = "Module"
        const val MODULE_VALUE = "SERP"
        const val MESSAGE_KEY = "Message"
    }
}
