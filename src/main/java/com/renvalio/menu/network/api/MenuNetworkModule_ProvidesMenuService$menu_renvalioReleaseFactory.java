/*
 * Supplies a MenuService to Dagger through the MenuNetworkModule singleton, passing it a Retrofit
 * instance, a NetworkConfiguration and a GlobalMenuKongMigrationFeature. The providers are stored
 * at construction and resolved only inside get(), which forwards their values to the static
 * method. That method checks the module's result for null before returning it.
 */
package com.renvalio.menu.network.api;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.GlobalMenuKongMigrationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory implements Factory<MenuService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> configurationProvider;

  private final Provider<GlobalMenuKongMigrationFeature> featureProvider;

  public MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalMenuKongMigrationFeature> featureProvider) {
    this.retrofitProvider = retrofitProvider;
    this.configurationProvider = configurationProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public MenuService get() {
    // The three values are fetched in parameter order, and each get() fetches them again, so a
    // different value from any provider is used on the next call.
    return providesMenuService$menu_renvalioRelease(retrofitProvider.get(), configurationProvider.get(), featureProvider.get());
  }

  public static MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> configurationProvider,
      Provider<GlobalMenuKongMigrationFeature> featureProvider) {
    return new MenuNetworkModule_ProvidesMenuService$menu_renvalioReleaseFactory(retrofitProvider, configurationProvider, featureProvider);
  }

  public static MenuService providesMenuService$menu_renvalioRelease(Retrofit retrofit,
      NetworkConfiguration configuration, GlobalMenuKongMigrationFeature feature) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing the null on.
    return Preconditions.checkNotNull(MenuNetworkModule.INSTANCE.providesMenuService$menu_renvalioRelease(retrofit, configuration, feature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
