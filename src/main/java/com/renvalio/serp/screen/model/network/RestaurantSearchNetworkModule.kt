/*
 * Dagger module that supplies the search screen's network objects: a mapper from API responses to
 * domain models chosen by country, and two API clients. Both clients are built from the injected
 * Retrofit re-pointed at the configured kongApiUrl base URL. The mapper provided here is injected
 * into the restaurant search client, so the country decides how search responses are mapped.
 */
package com.renvalio.serp.screen.model.network

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.ExperimentApiManager
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger
import com.renvalio.serp.screen.model.mapper.api.ApiToDomainMapper
import com.renvalio.serp.screen.model.mapper.api.IntlApiToDomainMapper
import com.renvalio.serp.screen.model.mapper.api.UkApiToDomainMapper
import com.renvalio.serp.screen.model.network.api.DishSearchSuggestionsService
import com.renvalio.serp.screen.model.network.api.RestaurantSearchApi
import com.renvalio.serp.screen.model.network.api.RestaurantSearchApiClient
import com.renvalio.serp.screen.model.network.api.RestaurantSearchService
import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock
import retrofit2.Retrofit

@Module
internal object RestaurantSearchNetworkModule {

    /**
     * Only CountryCode.UK selects the UK mapper; every other country code gets the international
     * one. Both mappers receive the same Clock.
     */
    @Provides
    fun provideApiToDomainMapper(countryCode: CountryCode, clock: Clock): ApiToDomainMapper =
        if (countryCode == CountryCode.UK) {
            UkApiToDomainMapper(clock)
        } else {
            IntlApiToDomainMapper(clock)
        }

    @Provides
    fun providesDishSearchSuggestionsApiClient(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration,
        performanceLogger: PerformanceLogger
    ): DishSearchSuggestionsApiClient {
        // newBuilder starts from the injected Retrofit's configuration but overrides the base URL,
        // so the injected instance itself keeps its own base URL.
        val api = retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(DishSearchSuggestionsService::class.java)

        return DishSearchSuggestionsApiClient(api, performanceLogger)
    }

    @Provides
    fun providesRestaurantSearchApi(
        retrofit: Retrofit,
        mapper: ApiToDomainMapper,
        experimentApiManager: ExperimentApiManager,
        networkConfiguration: NetworkConfiguration,
        searchKibanaLogger: SearchKibanaLogger,
        preferences: RenvaLioPreferences,
        dynamicAcceptLanguageHeaderValue: DynamicAcceptLanguageHeaderValue
    ): RestaurantSearchApi {
        // This uses the same derive-and-rebase pattern as the dish suggestions client, so this
        // service's calls resolve against kongApiUrl.
        val service = retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(RestaurantSearchService::class.java)
        // The client receives both the unmodified injected Retrofit and the service created from
        // the rebased copy.
        return RestaurantSearchApiClient(retrofit, service, mapper, searchKibanaLogger, experimentApiManager, preferences, dynamicAcceptLanguageHeaderValue)
    }
}
