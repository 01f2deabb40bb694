/*
 * Dagger bindings for reorder networking: two Retrofit service interfaces are created from the
 * shared Retrofit, and the country code picks which one backs ReorderClient. ReorderService is
 * built from a copy of that Retrofit whose base URL is swapped for the configured kongApiUrl.
 */
package com.renvalio.reorder.api.di

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.reorder.api.client.IntlReorderClient
import com.renvalio.reorder.api.client.ReorderClient
import com.renvalio.reorder.api.client.UkReorderClient
import com.renvalio.reorder.api.service.IntlReorderService
import com.renvalio.reorder.api.service.ReorderService
import com.renvalio.reorder.api.service.UkReorderService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object ReorderApiModule {

    /**
     * Only CountryCode.UK gets UkReorderClient; every other country falls back to
     * IntlReorderClient, though both services are injected either way.
     */
    @Provides
    fun provideReorderClient(
        countryCode: CountryCode,
        intlService: IntlReorderService,
        ukService: UkReorderService
    ): ReorderClient =
        if (countryCode == CountryCode.UK) UkReorderClient(ukService) else IntlReorderClient(intlService)

    @Provides
    fun provideIntlReorderService(retrofit: Retrofit): IntlReorderService =
        retrofit.create(IntlReorderService::class.java)

    @Provides
    fun provideUkReorderService(retrofit: Retrofit): UkReorderService =
        retrofit.create(UkReorderService::class.java)

    /**
     * newBuilder keeps the shared Retrofit's settings and changes only the base URL.
     */
    @Provides
    fun provideSmartGatewayReorderService(
        networkConfiguration: NetworkConfiguration,
        retrofit: Retrofit
    ): ReorderService = retrofit
        .newBuilder()
        .baseUrl(networkConfiguration.kongApiUrl)
        .build()
        .create(ReorderService::class.java)
}
