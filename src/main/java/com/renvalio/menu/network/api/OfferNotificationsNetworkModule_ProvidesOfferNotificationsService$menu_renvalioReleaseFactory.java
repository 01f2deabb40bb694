/*
 * Supplies an OfferNotificationsService to Dagger by calling the OfferNotificationsNetworkModule
 * singleton with a Retrofit instance and a NetworkConfiguration. create() only wraps the two
 * providers. get() resolves them and passes the values through the static method, which throws a
 * NullPointerException if the module returns null.
 */
package com.renvalio.menu.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory implements Factory<OfferNotificationsService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  public OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public OfferNotificationsService get() {
    return providesOfferNotificationsService$menu_renvalioRelease(retrofitProvider.get(), configurationProvider.get());
  }

  /**
   * The providers stay unresolved here, so building the object graph does not yet require a
   * Retrofit or a configuration instance.
   */
  public static OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> configurationProvider) {
    return new OfferNotificationsNetworkModule_ProvidesOfferNotificationsService$menu_renvalioReleaseFactory(retrofitProvider, configurationProvider);
  }

  public static OfferNotificationsService providesOfferNotificationsService$menu_renvalioRelease(
      Retrofit retrofit, NetworkConfiguration configuration) {
    // Unlike the mapper factories, this method does not construct the result itself: it takes the
    // result from the module object and then checks it for null.
    return Preconditions.checkNotNull(OfferNotificationsNetworkModule.INSTANCE.providesOfferNotificationsService$menu_renvalioRelease(retrofit, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
