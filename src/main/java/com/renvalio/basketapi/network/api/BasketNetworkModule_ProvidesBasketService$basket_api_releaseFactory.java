/*
 * Supplies BasketService by delegating to the BasketNetworkModule singleton, passing it a Retrofit
 * instance, the network configuration and the basket migration feature. The constructor and
 * create() only store the three providers. Nothing is resolved until get(), which pulls one value
 * from each provider and hands them to the static method. Every get() therefore asks the module
 * again, and any reuse of a BasketService depends on how callers scope this factory.
 */
package com.renvalio.basketapi.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory implements Factory<BasketService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  private final Provider<GlobalBasketKongMigrationFeature> featureProvider;

  public BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalBasketKongMigrationFeature> featureProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public BasketService get() {
    // The arguments are resolved in declaration order: retrofit, then configuration, then feature.
    // Each one is whatever its provider returns at the moment of this call.
    return providesBasketService$basket_api_release(retrofitProvider.get(), configurationProvider.get(), featureProvider.get());
  }

  public static BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalBasketKongMigrationFeature> featureProvider) {
    return new BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory(retrofitProvider, configurationProvider, featureProvider);
  }

  public static BasketService providesBasketService$basket_api_release(Retrofit retrofit,
      NetworkConfiguration configuration, GlobalBasketKongMigrationFeature feature) {
    // Preconditions.checkNotNull turns a null result from the module method into a
    // NullPointerException carrying this message, so get() never returns null.
    return Preconditions.checkNotNull(BasketNetworkModule.INSTANCE.providesBasketService$basket_api_release(retrofit, configuration, feature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
