/*
 * Produces the CuisineService by passing a Retrofit instance and a NetworkConfiguration to the
 * HomeModule singleton and checking that the result is not null. get resolves both providers on
 * every call, Retrofit first. The static method serves callers that already hold both values.
 */
package com.renvalio.home.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.cuisines.api.CuisineService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvidesCuisinesKongServiceFactory implements Factory<CuisineService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public HomeModule_ProvidesCuisinesKongServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public CuisineService get() {
    // Nothing is cached here: two get calls make two module calls and may yield two service
    // objects unless a surrounding scope caches them.
    return providesCuisinesKongService(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static HomeModule_ProvidesCuisinesKongServiceFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new HomeModule_ProvidesCuisinesKongServiceFactory(retrofitProvider, networkConfigurationProvider);
  }

  public static CuisineService providesCuisinesKongService(Retrofit retrofit,
      NetworkConfiguration networkConfiguration) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(HomeModule.INSTANCE.providesCuisinesKongService(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
