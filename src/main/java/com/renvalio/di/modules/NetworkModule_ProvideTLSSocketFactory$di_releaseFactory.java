/*
 * Bridges the module's TLS socket factory method to Dagger's Factory. get() resolves an Optional
 * trust manager, and the static method passes it to the module and returns the Optional the module
 * makes.
 */
package com.renvalio.di.modules;

import com.renvalio.network.TLSSocketFactory;
import com.renvalio.utilities.type.Optional;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the TLS 1.2 socket factory, or an empty Optional when it can't be set up.
 */
public final class NetworkModule_ProvideTLSSocketFactory$di_releaseFactory implements Factory<Optional<com.renvalio.network.TLSSocketFactory>> {
  private final NetworkModule module;

  /**
   * Its element type matches what the X509TrustManager factory in this package returns, so that
   * factory's result can feed this one.
   */
  private final Provider<Optional<javax.net.ssl.X509TrustManager>> trustManagerProvider;

  public NetworkModule_ProvideTLSSocketFactory$di_releaseFactory(NetworkModule module, Provider<Optional<javax.net.ssl.X509TrustManager>> trustManagerProvider) {
    this.module = module;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public Optional<com.renvalio.network.TLSSocketFactory> get() {
    return provideTLSSocketFactory$di_release(module, trustManagerProvider.get());
  }

  public static NetworkModule_ProvideTLSSocketFactory$di_releaseFactory create(NetworkModule module, Provider<Optional<javax.net.ssl.X509TrustManager>> trustManagerProvider) {
    return new NetworkModule_ProvideTLSSocketFactory$di_releaseFactory(module, trustManagerProvider);
  }

  public static Optional<com.renvalio.network.TLSSocketFactory> provideTLSSocketFactory$di_release(NetworkModule instance, Optional<javax.net.ssl.X509TrustManager> trustManager) {
    // checkNotNull tests only the Optional reference. An empty Optional passes and reaches the
    // caller; only a null Optional throws.
    return Preconditions.checkNotNull(instance.provideTLSSocketFactory$di_release(trustManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
