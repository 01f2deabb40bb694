/*
 * Supplies the RemoveIngredients that JEApplicationModule.provideRemoveIngredients builds from
 * three dependencies, each taken from its own Provider. get() resolves the providers when it runs
 * and passes them to the static helper, which calls the module and rejects a null result with
 * NullPointerException. Code that already holds the three arguments can also call the static
 * helper directly.
 */
package com.renvalio.app.di;

import com.renvalio.api.RemoveIngredients;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class JEApplicationModule_ProvideRemoveIngredientsFactory implements Factory<RemoveIngredients> {
  private final JEApplicationModule module;

  /**
   * These are Providers rather than instances, so no dependency is resolved until get() runs, and
   * how each one is scoped is up to the binding that supplies it.
   */
  private final Provider<RetrofitObservableStorage> retrofitObservableStorageProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public JEApplicationModule_ProvideRemoveIngredientsFactory(JEApplicationModule module, Provider<RetrofitObservableStorage> retrofitObservableStorageProvider, Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.retrofitObservableStorageProvider = retrofitObservableStorageProvider;
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public RemoveIngredients get() {
    // Java evaluates arguments left to right, so the storage is fetched first, then Retrofit, then
    // the network configuration; if one provider throws, the later ones are not called.
    return provideRemoveIngredients(module, retrofitObservableStorageProvider.get(), retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static JEApplicationModule_ProvideRemoveIngredientsFactory create(JEApplicationModule module, Provider<RetrofitObservableStorage> retrofitObservableStorageProvider, Provider<Retrofit> retrofitProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new JEApplicationModule_ProvideRemoveIngredientsFactory(module, retrofitObservableStorageProvider, retrofitProvider, networkConfigurationProvider);
  }

  public static RemoveIngredients provideRemoveIngredients(JEApplicationModule instance, RetrofitObservableStorage retrofitObservableStorage, Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(instance.provideRemoveIngredients(retrofitObservableStorage, retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
