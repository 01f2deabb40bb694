/*
 * Retrofit interface for the UK notification preferences. Both calls carry the bearer-auth header
 * and return a Deferred, and updates send the whole set with a PUT.
 */
package com.renvalio.user.preferences.api.service

import com.renvalio.user.preferences.api.service.model.UkUserPreference
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * The UK preferences are read and written whole.
 */
interface UkUserPreferenceService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL.
     */
    @Headers("Requires-Bearer-Auth: true")
    @GET("/consumer/notification-preferences")
    fun getUserPreferences(): Deferred<UkUserPreference>

    @Headers("Requires-Bearer-Auth: true")
    @PUT("/consumer/notification-preferences")
    fun setUserPreferences(@Body userPreference: UkUserPreference): Deferred<Unit>
}
