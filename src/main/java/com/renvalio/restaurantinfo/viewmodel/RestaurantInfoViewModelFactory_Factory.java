/*
 * Supplies RestaurantInfoViewModelFactory objects to Dagger by combining three dependencies: the
 * restaurant info use case, the FSA result use case and the display mapper. get() resolves each
 * provider in constructor order and builds a new factory on every call, create wraps the providers
 * for graph wiring, and newInstance skips the providers when the caller already has the instances.
 */
package com.renvalio.restaurantinfo.viewmodel;

import com.renvalio.restaurantinfo.domain.GetRestaurantFsaResultUseCase;
import com.renvalio.restaurantinfo.domain.GetRestaurantInfoUseCase;
import com.renvalio.restaurantinfo.model.mapper.DisplayRestaurantMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantInfoViewModelFactory_Factory implements Factory<RestaurantInfoViewModelFactory> {
  private final Provider<GetRestaurantInfoUseCase> infoUseCaseProvider;

  private final Provider<GetRestaurantFsaResultUseCase> fsaResultUseCaseProvider;

  private final Provider<DisplayRestaurantMapper> displayMapperProvider;

  public RestaurantInfoViewModelFactory_Factory(
      Provider<GetRestaurantInfoUseCase> infoUseCaseProvider,
      Provider<GetRestaurantFsaResultUseCase> fsaResultUseCaseProvider,
      Provider<DisplayRestaurantMapper> displayMapperProvider) {
    this.infoUseCaseProvider = infoUseCaseProvider;
    this.fsaResultUseCaseProvider = fsaResultUseCaseProvider;
    this.displayMapperProvider = displayMapperProvider;
  }

  @Override
  public RestaurantInfoViewModelFactory get() {
    // Providers are resolved on every call, so a provider that creates fresh objects gives each
    // returned factory its own use cases and mapper.
    return new RestaurantInfoViewModelFactory(infoUseCaseProvider.get(), fsaResultUseCaseProvider.get(), displayMapperProvider.get());
  }

  public static RestaurantInfoViewModelFactory_Factory create(
      Provider<GetRestaurantInfoUseCase> infoUseCaseProvider,
      Provider<GetRestaurantFsaResultUseCase> fsaResultUseCaseProvider,
      Provider<DisplayRestaurantMapper> displayMapperProvider) {
    return new RestaurantInfoViewModelFactory_Factory(infoUseCaseProvider, fsaResultUseCaseProvider, displayMapperProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; it builds a new object
   * without touching any Provider.
   */
  public static RestaurantInfoViewModelFactory newInstance(
      GetRestaurantInfoUseCase infoUseCase,
      GetRestaurantFsaResultUseCase fsaResultUseCase, DisplayRestaurantMapper displayMapper) {
    return new RestaurantInfoViewModelFactory(infoUseCase, fsaResultUseCase, displayMapper);
  }
}
