/*
 * Supplies LegacyBasketService in the same way as the current-service factory. It takes Retrofit,
 * NetworkConfiguration and GlobalBasketKongMigrationFeature providers and forwards their values to
 * BasketNetworkModule.INSTANCE. The providers are stored untouched at construction and resolved
 * only inside get(). The module therefore sees the same three inputs for both the legacy and the
 * current service, and it can use the feature to shape either one.
 */
package com.renvalio.basketapi.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory implements Factory<LegacyBasketService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  private final Provider<GlobalBasketKongMigrationFeature> featureProvider;

  public BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalBasketKongMigrationFeature> featureProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public LegacyBasketService get() {
    // A fresh resolution of all three providers happens on each call, so a changed configuration
    // or feature value reaches the next LegacyBasketService built here.
    return providesLegacyBasketService$basket_api_release(retrofitProvider.get(), configurationProvider.get(), featureProvider.get());
  }

  public static BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalBasketKongMigrationFeature> featureProvider) {
    return new BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory(retrofitProvider, configurationProvider, featureProvider);
  }

  /**
   * This static path lets callers that already hold resolved dependencies skip the providers.
   * get() funnels through it so both routes share the same null check.
   */
  public static LegacyBasketService providesLegacyBasketService$basket_api_release(Retrofit retrofit,
      NetworkConfiguration configuration, GlobalBasketKongMigrationFeature feature) {
    // A null from the module's provider method fails here with a NullPointerException and this
    // message, instead of reaching whoever injected LegacyBasketService.
    return Preconditions.checkNotNull(BasketNetworkModule.INSTANCE.providesLegacyBasketService$basket_api_release(retrofit, configuration, feature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
