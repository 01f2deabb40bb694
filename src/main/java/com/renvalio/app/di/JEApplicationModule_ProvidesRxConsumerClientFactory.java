/*
 * Supplies the RxConsumer client that JEApplicationModule.providesRxConsumerClient builds from a
 * retrofit2 Retrofit, a RetrofitObservableStorage and the NetworkConfiguration. get() resolves the
 * three providers when it runs, in that order, and passes them with the module to the static
 * helper. That helper calls the module and rejects a null result with NullPointerException.
 */
package com.renvalio.app.di;

import com.renvalio.api.RxConsumer;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class JEApplicationModule_ProvidesRxConsumerClientFactory implements Factory<RxConsumer> {
  private final JEApplicationModule module;

  /**
   * These are held as Providers, so nothing is built until get() runs; the scoping of the Retrofit
   * and storage instances belongs to their own bindings.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<RetrofitObservableStorage> retrofitObservableStorageProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public JEApplicationModule_ProvidesRxConsumerClientFactory(JEApplicationModule module, Provider<Retrofit> retrofitProvider, Provider<RetrofitObservableStorage> retrofitObservableStorageProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.retrofitObservableStorageProvider = retrofitObservableStorageProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public RxConsumer get() {
    // The arguments follow the module method's order (Retrofit, storage, configuration), which
    // differs from the order in which provideRemoveIngredients takes the same two objects.
    return providesRxConsumerClient(module, retrofitProvider.get(), retrofitObservableStorageProvider.get(), networkConfigurationProvider.get());
  }

  public static JEApplicationModule_ProvidesRxConsumerClientFactory create(JEApplicationModule module, Provider<Retrofit> retrofitProvider, Provider<RetrofitObservableStorage> retrofitObservableStorageProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new JEApplicationModule_ProvidesRxConsumerClientFactory(module, retrofitProvider, retrofitObservableStorageProvider, networkConfigurationProvider);
  }

  public static RxConsumer providesRxConsumerClient(JEApplicationModule instance, Retrofit retrofit, RetrofitObservableStorage retrofitObservableStorage, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(instance.providesRxConsumerClient(retrofit, retrofitObservableStorage, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
