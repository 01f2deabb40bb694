/*
 * Supplies a DishSearchSuggestionsApiClient by handing a Retrofit instance, the network
 * configuration and a performance logger to the module's providesDishSearchSuggestionsApiClient.
 * get() pulls all three from providers and the static method makes the module call. A null result
 * becomes an exception instead of being returned.
 */
package com.renvalio.serp.screen.model.network;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Only providers are held here, not resolved objects, so nothing is fetched until get() is called.
 */
public final class RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory implements Factory<DishSearchSuggestionsApiClient> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<NetworkConfiguration> networkConfigurationProvider;
    private final Provider<PerformanceLogger> performanceLoggerProvider;

    public RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory(Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<PerformanceLogger> performanceLoggerProvider) {
        this.retrofitProvider = retrofitProvider;
        this.networkConfigurationProvider = networkConfigurationProvider;
        this.performanceLoggerProvider = performanceLoggerProvider;
    }

    public static RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory create(Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<PerformanceLogger> performanceLoggerProvider) {
        return new RestaurantSearchNetworkModule_ProvidesDishSearchSuggestionsApiClientFactory(retrofitProvider, networkConfigurationProvider, performanceLoggerProvider);
    }

    public static DishSearchSuggestionsApiClient providesDishSearchSuggestionsApiClient(Retrofit retrofit, NetworkConfiguration networkConfiguration, PerformanceLogger performanceLogger) {
        // A null return from the module makes checkNotNull throw a NullPointerException carrying
        // the message, so callers can rely on a non-null client.
        return Preconditions.checkNotNull(RestaurantSearchNetworkModule.INSTANCE.providesDishSearchSuggestionsApiClient(retrofit, networkConfiguration, performanceLogger), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DishSearchSuggestionsApiClient get() {
        // Arguments are resolved left to right: Retrofit, then the network configuration, then the
        // performance logger.
        return providesDishSearchSuggestionsApiClient(retrofitProvider.get(), networkConfigurationProvider.get(), performanceLoggerProvider.get());
    }

}
