/*
 * The Dagger factory for the service client binding. Each call to get() reads all four
 * dependencies from their providers and passes them to the module's provides method. The factory
 * keeps no instance, so every get() builds a new client; scoping to one client comes from whatever
 * wraps this factory.
 */
package com.renvalio.app.net.di;

import android.content.SharedPreferences;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.mock.MockRequestMapper;
import com.renvalio.configuration.network.NetworkConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ServiceClientModule_ProvidesJEServiceClientFactory implements Factory<JEServiceClient> {
  /**
   * The module whose instance method does the building; this factory only supplies its arguments.
   */
  private final ServiceClientModule module;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MockRequestMapper> mockRequestMapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor only stores the providers; none of them is queried until get() is called.
   */
  public ServiceClientModule_ProvidesJEServiceClientFactory(ServiceClientModule module, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<MockRequestMapper> mockRequestMapperProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mockRequestMapperProvider = mockRequestMapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public JEServiceClient get() {
    // Providers are read in parameter order: configuration, HTTP client, mock mapper, then
    // preferences. Reading the mapper provider may itself build a mapper if nothing caches it.
    return providesJEServiceClient(module, networkConfigurationProvider.get(), okHttpClientProvider.get(), mockRequestMapperProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that Dagger components use in place of the constructor; it has the same
   * arguments and the same effect.
   */
  public static ServiceClientModule_ProvidesJEServiceClientFactory create(ServiceClientModule module, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<MockRequestMapper> mockRequestMapperProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ServiceClientModule_ProvidesJEServiceClientFactory(module, networkConfigurationProvider, okHttpClientProvider, mockRequestMapperProvider, sharedPreferencesProvider);
  }

  /**
   * Static form of the build step, so callers that already hold the dependencies can build a
   * client without a factory instance.
   */
  public static JEServiceClient providesJEServiceClient(ServiceClientModule instance, NetworkConfiguration networkConfiguration, OkHttpClient okHttpClient, MockRequestMapper mockRequestMapper, SharedPreferences sharedPreferences) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesJEServiceClient(networkConfiguration, okHttpClient, mockRequestMapper, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
