/*
 * Adapts the module's trust manager method, which takes no inputs, to Dagger's Factory; get() just
 * calls the static method with the stored module.
 */
package com.renvalio.di.modules;

import com.renvalio.utilities.type.Optional;
import javax.net.ssl.X509TrustManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the platform's default trust manager, or an empty Optional.
 */
public final class NetworkModule_ProvideX509TrustManager$di_releaseFactory implements Factory<Optional<javax.net.ssl.X509TrustManager>> {
  /**
   * This is the only state. No providers are needed because the module method has no parameters.
   */
  private final NetworkModule module;

  public NetworkModule_ProvideX509TrustManager$di_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Optional<javax.net.ssl.X509TrustManager> get() {
    return provideX509TrustManager$di_release(module);
  }

  public static NetworkModule_ProvideX509TrustManager$di_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideX509TrustManager$di_releaseFactory(module);
  }

  public static Optional<javax.net.ssl.X509TrustManager> provideX509TrustManager$di_release(NetworkModule instance) {
    // An empty Optional is a non-null object and passes this check; a null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideX509TrustManager$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
