package com.renvalio.consumer.api.service

import com.renvalio.consumer.api.service.model.UkAddressesResponse
import com.renvalio.consumer.api.service.model.UkConsumer
import com.renvalio.consumer.api.service.model.uk.NotificationPreferencesRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The UK API serves only the consumer details, the saved addresses and the notification
 * preferences; see UkConsumerClient for the calls it has no endpoint for.
 */
interface UkConsumerService {

    @GET("/consumer")
    suspend fun getUserDetails(): UkConsumer

    @GET("/consumer/addresses")
    suspend fun getAddresses(): UkAddressesResponse

    @GET("/consumer/notification-preferences")
    suspend fun getNotificationPreferences(): NotificationPreferencesRequest

    @PUT("/consumer/notification-preferences")
    suspend fun setUserPreferences(@Body request: NotificationPreferencesRequest)
}
