/*
 * Retrofit interface for the international communication preferences. Both calls carry the
 * bearer-auth header and return a Deferred that the caller awaits, and updates post the whole set
 * back.
 */
package com.renvalio.user.preferences.api.service

import com.renvalio.user.preferences.api.service.model.IntlUserPreference
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The international preferences are read and written whole, keyed by category.
 */
interface IntlUserPreferenceService {

    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
     */
    @Headers("Requires-Bearer-Auth: true")
    @GET("consumer/me/communication-preferences")
    fun getUserPreferences(): Deferred<IntlUserPreference>

    @Headers("Requires-Bearer-Auth: true")
    @POST("consumer/me/communication-preferences/update")
    fun setUserPreferences(@Body userPreference: IntlUserPreference): Deferred<Unit>
}
