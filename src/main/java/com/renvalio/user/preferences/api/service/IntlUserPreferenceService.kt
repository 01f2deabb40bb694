package com.renvalio.user.preferences.api.service

import com.renvalio.user.preferences.api.service.model.IntlUserPreference
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The international preferences are read and written whole, keyed by category.
 */
interface IntlUserPreferenceService {

    @GET("consumer/me/communication-preferences")
    fun getUserPreferences(): Deferred<IntlUserPreference>

    @POST("consumer/me/communication-preferences/update")
    fun setUserPreferences(@Body userPreference: IntlUserPreference): Deferred<Unit>
}
