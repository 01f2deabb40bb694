/*
 * Supplies the RestaurantSearchApi by collecting seven dependencies and passing them to the
 * module's providesRestaurantSearchApi. They include an ApiToDomainMapper and a
 * SearchKibanaLogger, which have their own factories in
 * RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory and SearchKibanaLogger_Factory.
 * The others are preferences, experiment access, network configuration and an accept-language
 * header value. get() resolves every provider, the static method calls the shared module instance,
 * and a null result is rejected with an exception.
 */
package com.renvalio.serp.screen.model.network;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.ExperimentApiManager;
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue;
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger;
import com.renvalio.serp.screen.model.mapper.api.ApiToDomainMapper;
import com.renvalio.serp.screen.model.network.api.RestaurantSearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wraps the module's provides method so the search API can be obtained through the Factory
 * interface: through get(), or through the static method when the objects are already at hand.
 */
public final class RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory implements Factory<RestaurantSearchApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiToDomainMapper> apiToDomainMapperProvider;
    private final Provider<ExperimentApiManager> experimentApiManagerProvider;
    private final Provider<NetworkConfiguration> networkConfigurationProvider;
    private final Provider<SearchKibanaLogger> searchKibanaLoggerProvider;
    private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;
    private final Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider;

    public RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory(Provider<Retrofit> retrofitProvider, Provider<ApiToDomainMapper> apiToDomainMapperProvider, Provider<ExperimentApiManager> experimentApiManagerProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<SearchKibanaLogger> searchKibanaLoggerProvider, Provider<RenvaLioPreferences> renvaLioPreferencesProvider, Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiToDomainMapperProvider = apiToDomainMapperProvider;
        this.experimentApiManagerProvider = experimentApiManagerProvider;
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.searchKibanaLoggerProvider = searchKibanaLoggerProvider;
        this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
        this.dynamicAcceptLanguageHeaderValueProvider = dynamicAcceptLanguageHeaderValueProvider;
    }

    public static RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory create(Provider<Retrofit> retrofitProvider, Provider<ApiToDomainMapper> apiToDomainMapperProvider, Provider<ExperimentApiManager> experimentApiManagerProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<SearchKibanaLogger> searchKibanaLoggerProvider, Provider<RenvaLioPreferences> renvaLioPreferencesProvider, Provider<DynamicAcceptLanguageHeaderValue> dynamicAcceptLanguageHeaderValueProvider) {
        return new RestaurantSearchNetworkModule_ProvidesRestaurantSearchApiFactory(retrofitProvider, apiToDomainMapperProvider, experimentApiManagerProvider, networkConfigurationProvider, searchKibanaLoggerProvider, renvaLioPreferencesProvider, dynamicAcceptLanguageHeaderValueProvider);
    }

    /**
     * The seven arguments go to the module unchanged and in the same order; the module method, not
     * this class, decides how they are combined. A null return makes checkNotNull throw a
     * NullPointerException with the message, so no caller sees a null API.
     */
    public static RestaurantSearchApi providesRestaurantSearchApi(Retrofit retrofit, ApiToDomainMapper apiToDomainMapper, ExperimentApiManager experimentApiManager, NetworkConfiguration networkConfiguration, SearchKibanaLogger searchKibanaLogger, RenvaLioPreferences renvaLioPreferences, DynamicAcceptLanguageHeaderValue dynamicAcceptLanguageHeaderValue) {
        return Preconditions.checkNotNull(RestaurantSearchNetworkModule.INSTANCE.providesRestaurantSearchApi(retrofit, apiToDomainMapper, experimentApiManager, networkConfiguration, searchKibanaLogger, renvaLioPreferences, dynamicAcceptLanguageHeaderValue), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RestaurantSearchApi get() {
        // Each provider is asked once per call, in parameter order from Retrofit to the header
        // value. Calling get() twice therefore asks every provider twice and runs the module
        // method twice.
        return providesRestaurantSearchApi(retrofitProvider.get(), apiToDomainMapperProvider.get(), experimentApiManagerProvider.get(), networkConfigurationProvider.get(), searchKibanaLoggerProvider.get(), renvaLioPreferencesProvider.get(), dynamicAcceptLanguageHeaderValueProvider.get());
    }

}
