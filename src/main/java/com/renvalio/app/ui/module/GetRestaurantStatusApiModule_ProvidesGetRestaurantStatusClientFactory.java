/*
 * Produces GetRestaurantStatus clients for a component. It keeps the module and one Provider for
 * each dependency. Each get asks all three providers for a value and passes the values to the
 * module's provider method. The static method rejects a null client with a NullPointerException,
 * and create does the same as the constructor.
 */
package com.renvalio.app.ui.module;

import com.renvalio.api.GetRestaurantStatus;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory implements Factory<GetRestaurantStatus> {
  private final GetRestaurantStatusApiModule module;

  /**
   * These are Providers rather than values, so the adapter, storage and configuration are looked
   * up on every get instead of once when the factory is made.
   */
  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<RetrofitObservableStorage> retrofitObservableStorageProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory(GetRestaurantStatusApiModule module,
      Provider<RestAdapter> restAdapterProvider,
      Provider<RetrofitObservableStorage> retrofitObservableStorageProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
    this.retrofitObservableStorageProvider = retrofitObservableStorageProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public GetRestaurantStatus get() {
    // Java evaluates the arguments left to right, so the providers are called in this order:
    // adapter, storage, configuration.
    return providesGetRestaurantStatusClient(module, restAdapterProvider.get(), retrofitObservableStorageProvider.get(), networkConfigurationProvider.get());
  }

  public static GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory create(
      GetRestaurantStatusApiModule module, Provider<RestAdapter> restAdapterProvider,
      Provider<RetrofitObservableStorage> retrofitObservableStorageProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory(module, restAdapterProvider, retrofitObservableStorageProvider, networkConfigurationProvider);
  }

  public static GetRestaurantStatus providesGetRestaurantStatusClient(GetRestaurantStatusApiModule instance,
      RestAdapter restAdapter, RetrofitObservableStorage retrofitObservableStorage,
      NetworkConfiguration networkConfiguration) {
    // The module method is called on the instance passed in, so this works with any module object
    // of this type, not only the one a factory holds.
    return Preconditions.checkNotNull(instance.providesGetRestaurantStatusClient(restAdapter, retrofitObservableStorage, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
