/*
 * Supplies the Retrofit instance by asking NetworkModule to assemble it from an OkHttpClient, an
 * AnnotatedConverterFactory and a NetworkConfiguration. get pulls the three values from their
 * Providers in that order and passes them, with the module, to the static method. That method
 * throws a NullPointerException if the module returns null. Each get repeats the Provider lookups
 * and the module call, so any reuse of a single Retrofit comes from scoping outside this class.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.network.AnnotatedConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofit$di_releaseFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<AnnotatedConverterFactory> converterFactoryProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public NetworkModule_ProvidesRetrofit$di_releaseFactory(
      NetworkModule module,
      Provider<OkHttpClient> okClientProvider,
      Provider<AnnotatedConverterFactory> converterFactoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit$di_release(
        module,
        okClientProvider.get(),
        converterFactoryProvider.get(),
        networkConfigurationProvider.get());
  }

  public static NetworkModule_ProvidesRetrofit$di_releaseFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okClientProvider,
      Provider<AnnotatedConverterFactory> converterFactoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new NetworkModule_ProvidesRetrofit$di_releaseFactory(
        module, okClientProvider, converterFactoryProvider, networkConfigurationProvider);
  }

  /**
   * Static so that wiring code already holding the three values can build Retrofit directly. It
   * applies the same null check as get, so both routes fail the same way when the module returns
   * null.
   */
  public static Retrofit providesRetrofit$di_release(
      NetworkModule instance,
      OkHttpClient okClient,
      AnnotatedConverterFactory converterFactory,
      NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesRetrofit$di_release(okClient, converterFactory, networkConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
