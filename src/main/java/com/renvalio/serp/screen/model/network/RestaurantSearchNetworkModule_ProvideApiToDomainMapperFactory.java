/*
 * Supplies an ApiToDomainMapper by passing a CountryCode and a Clock to provideApiToDomainMapper
 * on the shared RestaurantSearchNetworkModule instance, and rejects a null result.
 */
package com.renvalio.serp.screen.model.network;

import com.renvalio.configuration.CountryCode;
import com.renvalio.serp.screen.model.mapper.api.ApiToDomainMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory implements Factory<ApiToDomainMapper> {
    private final Provider<CountryCode> countryCodeProvider;
    private final Provider<Clock> clockProvider;

    public RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory(Provider<CountryCode> countryCodeProvider, Provider<Clock> clockProvider) {
        this.countryCodeProvider = countryCodeProvider;
        this.clockProvider = clockProvider;
    }

    public static RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory create(Provider<CountryCode> countryCodeProvider, Provider<Clock> clockProvider) {
        return new RestaurantSearchNetworkModule_ProvideApiToDomainMapperFactory(countryCodeProvider, clockProvider);
    }

    /**
     * If the module method returns null, checkNotNull throws a NullPointerException with the
     * message shown, so null never reaches the caller.
     */
    public static ApiToDomainMapper provideApiToDomainMapper(CountryCode countryCode, Clock clock) {
        return Preconditions.checkNotNull(RestaurantSearchNetworkModule.INSTANCE.provideApiToDomainMapper(countryCode, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiToDomainMapper get() {
        // The country code is read before the clock, and both come from their providers on each
        // call.
        return provideApiToDomainMapper(countryCodeProvider.get(), clockProvider.get());
    }

}
