/*
 * Builds the RestAdapter through JEApplicationModule.providesJERestAdapter from a Gson instance,
 * the NetworkConfiguration and an OkHttpClient, each taken from its own Provider. get() resolves
 * them in that order when it runs and passes them, with the module, to the static helper. That
 * helper throws NullPointerException if the module returns null.
 */
package com.renvalio.app.di;

import com.google.gson.Gson;
import com.renvalio.configuration.network.NetworkConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit.RestAdapter;

public final class JEApplicationModule_ProvidesJERestAdapterFactory implements Factory<RestAdapter> {
  private final JEApplicationModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * An okhttp3 client is passed in to build a retrofit (not retrofit2) RestAdapter; how the two
   * are joined is left to the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public JEApplicationModule_ProvidesJERestAdapterFactory(JEApplicationModule module, Provider<Gson> gsonProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestAdapter get() {
    // Each call resolves all three providers again and adds no caching, so whether callers share
    // one adapter depends on how the binding is scoped.
    return providesJERestAdapter(module, gsonProvider.get(), networkConfigurationProvider.get(), okHttpClientProvider.get());
  }

  public static JEApplicationModule_ProvidesJERestAdapterFactory create(JEApplicationModule module, Provider<Gson> gsonProvider, Provider<NetworkConfiguration> networkConfigurationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new JEApplicationModule_ProvidesJERestAdapterFactory(module, gsonProvider, networkConfigurationProvider, okHttpClientProvider);
  }

  public static RestAdapter providesJERestAdapter(JEApplicationModule instance, Gson gson, NetworkConfiguration networkConfiguration, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.providesJERestAdapter(gson, networkConfiguration, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
