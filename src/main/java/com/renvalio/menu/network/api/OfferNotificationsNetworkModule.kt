/*
 * Provides the offer notifications service from a copy of the shared Retrofit whose base URL is
 * always kongApiUrl, leaving the injected instance itself unchanged.
 */
package com.renvalio.menu.network.api

import com.renvalio.configuration.network.NetworkConfiguration
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object OfferNotificationsNetworkModule {

    @Provides
    @JvmName("providesOfferNotificationsService\$menu_renvalioRelease")
    internal fun providesOfferNotificationsService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration
    ): OfferNotificationsService {
        // newBuilder carries over the client and converters, so only the base URL differs.
        return retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(OfferNotificationsService::class.java)
    }
}
