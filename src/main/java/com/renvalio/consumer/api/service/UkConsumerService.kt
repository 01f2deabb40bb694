package com.renvalio.consumer.api.service

import com.renvalio.consumer.api.service.model.UkAddressesResponse
import com.renvalio.consumer.api.service.model.UkConsumer
import com.renvalio.consumer.api.service.model.uk.NotificationPreferencesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * The UK API serves only the consumer details, the saved addresses and the notification
 * preferences; see UkConsumerClient for the calls it has no endpoint for.
 */
interface UkConsumerService {

    @Headers("Requires-Bearer-Auth: true")
    @GET("/consumer")
    suspend fun getUserDetails(): UkConsumer

    @Headers("Requires-Bearer-Auth: true")
    @GET("/consumer/addresses")
    suspend fun getAddresses(): UkAddressesResponse

    @Headers("Requires-Bearer-Auth: true")
    @GET("/consumer/notification-preferences")
    suspend fun getNotificationPreferences(): NotificationPreferencesRequest

    @Headers("Requires-Bearer-Auth: true")
    @PUT("/consumer/notification-preferences")
    suspend fun setUserPreferences(@Body request: NotificationPreferencesRequest)
}
