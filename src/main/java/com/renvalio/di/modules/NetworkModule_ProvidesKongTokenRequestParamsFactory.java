/*
 * Supplies the ClientRequestParams used for Kong token requests by asking NetworkModule to build
 * them from the dynamic config, the country code and a sub-application flag. The three inputs are
 * held as Providers, and each is fetched again on every get. A change in what a Provider returns
 * therefore shows up in the next params built. get hands the values to the static builder, which
 * throws a NullPointerException if the module returns null.
 */
package com.renvalio.di.modules;

import com.renvalio.authorization.api.kong.service.model.request.ClientRequestParams;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesKongTokenRequestParamsFactory
    implements Factory<ClientRequestParams> {
  private final NetworkModule module;

  private final Provider<DynamicConfig> configProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * This Provider yields a boxed Boolean, but the static builder takes a primitive boolean, so a
   * null from it would throw a NullPointerException while unboxing in get.
   */
  private final Provider<Boolean> isSubApplicationProvider;

  public NetworkModule_ProvidesKongTokenRequestParamsFactory(
      NetworkModule module,
      Provider<DynamicConfig> configProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Boolean> isSubApplicationProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.isSubApplicationProvider = isSubApplicationProvider;
  }

  @Override
  public ClientRequestParams get() {
    return providesKongTokenRequestParams(
        module, configProvider.get(), countryCodeProvider.get(), isSubApplicationProvider.get());
  }

  public static NetworkModule_ProvidesKongTokenRequestParamsFactory create(
      NetworkModule module,
      Provider<DynamicConfig> configProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Boolean> isSubApplicationProvider) {
    return new NetworkModule_ProvidesKongTokenRequestParamsFactory(
        module, configProvider, countryCodeProvider, isSubApplicationProvider);
  }

  public static ClientRequestParams providesKongTokenRequestParams(
      NetworkModule instance,
      DynamicConfig config,
      CountryCode countryCode,
      boolean isSubApplication) {
    return Preconditions.checkNotNull(
        instance.providesKongTokenRequestParams(config, countryCode, isSubApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
