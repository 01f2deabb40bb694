/*
 * Supplies a RestaurantImageProvider made by JEApplicationModule.providesCuisineImageProvider,
 * which takes the NetworkConfiguration. get() fetches the configuration from its provider and
 * passes it, with the module, to the static helper. That helper throws NullPointerException if the
 * result is null.
 */
package com.renvalio.app.di;

import com.renvalio.app.RestaurantImageProvider;
import com.renvalio.configuration.network.NetworkConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JEApplicationModule_ProvidesCuisineImageProviderFactory implements Factory<RestaurantImageProvider> {
  private final JEApplicationModule module;

  /**
   * This is resolved only inside get(); the factory never stores the NetworkConfiguration itself.
   */
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public JEApplicationModule_ProvidesCuisineImageProviderFactory(JEApplicationModule module, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public RestaurantImageProvider get() {
    // Nothing here caches the result, so only the module decides whether each call gets a new
    // image provider.
    return providesCuisineImageProvider(module, networkConfigurationProvider.get());
  }

  public static JEApplicationModule_ProvidesCuisineImageProviderFactory create(JEApplicationModule module, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new JEApplicationModule_ProvidesCuisineImageProviderFactory(module, networkConfigurationProvider);
  }

  public static RestaurantImageProvider providesCuisineImageProvider(JEApplicationModule instance, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(instance.providesCuisineImageProvider(networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
