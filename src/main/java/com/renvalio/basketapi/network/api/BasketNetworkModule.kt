/*
 * Provides both basket Retrofit services from the injected Retrofit, switching the base URL on the
 * same feature flag so the two services point at the same host. When the flag is on, newBuilder
 * copies the existing Retrofit configuration and changes only the base URL. When the flag is off,
 * the injected instance is used as is.
 */
package com.renvalio.basketapi.network.api

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object BasketNetworkModule {
    @Provides
    @JvmName("providesBasketService\$basket_api_release")
    internal fun providesBasketService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration,
        globalBasketKongMigrationFeature: GlobalBasketKongMigrationFeature
    ): BasketService =
        if (globalBasketKongMigrationFeature.isFeatureEnabled) {
            retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build().create(BasketService::class.java)
        } else {
            retrofit.create(BasketService::class.java)
        }

    @Provides
    @JvmName("providesLegacyBasketService\$basket_api_release")
    internal fun providesLegacyBasketService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration,
        globalBasketKongMigrationFeature: GlobalBasketKongMigrationFeature
    ): LegacyBasketService =
        if (globalBasketKongMigrationFeature.isFeatureEnabled) {
            // Mirrors providesBasketService so both services follow the flag together.
            retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build().create(LegacyBasketService::class.java)
        } else {
            retrofit.create(LegacyBasketService::class.java)
        }
}
