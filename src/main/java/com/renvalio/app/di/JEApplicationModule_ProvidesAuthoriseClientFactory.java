/*
 * Produces an Authorize by reading its four dependencies from Providers and passing them, with the
 * stored module, to JEApplicationModule.providesAuthoriseClient. The Providers are kept unresolved
 * and read only inside get(). Every get() call therefore asks each provider again and runs the
 * module method, which constructs a new AuthorizeClient. The static create and proxy methods let
 * callers build the factory, or run the provider without an instance.
 */
package com.renvalio.app.di;

import com.renvalio.api.Authorize;
import com.renvalio.api.clients.AuthorizeClientStatusPublisher;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class JEApplicationModule_ProvidesAuthoriseClientFactory
    implements Factory<Authorize> {
  private final JEApplicationModule module;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<AuthorizeClientStatusPublisher> authorizeClientStatusPublisherProvider;

  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Only stores references. No provider is read and no client is built until get() runs.
   */
  public JEApplicationModule_ProvidesAuthoriseClientFactory(
      JEApplicationModule module,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<AuthorizeClientStatusPublisher> authorizeClientStatusPublisherProvider,
      Provider<RestAdapter> restAdapterProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.authorizeClientStatusPublisherProvider = authorizeClientStatusPublisherProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public Authorize get() {
    // The providers are read in argument order, network configuration first. If any of them builds
    // its object on demand, that order decides which dependency is created first.
    return providesAuthoriseClient(
        module,
        networkConfigurationProvider.get(),
        authorizeClientStatusPublisherProvider.get(),
        restAdapterProvider.get(),
        crashLoggerProvider.get());
  }

  public static JEApplicationModule_ProvidesAuthoriseClientFactory create(
      JEApplicationModule module,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<AuthorizeClientStatusPublisher> authorizeClientStatusPublisherProvider,
      Provider<RestAdapter> restAdapterProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    // Same as the constructor. Callers can use either one.
    return new JEApplicationModule_ProvidesAuthoriseClientFactory(
        module,
        networkConfigurationProvider,
        authorizeClientStatusPublisherProvider,
        restAdapterProvider,
        crashLoggerProvider);
  }

  /** Proxies {@link JEApplicationModule#providesAuthoriseClient(NetworkConfiguration, AuthorizeClientStatusPublisher, RestAdapter, CrashLogger)}. */
  public static Authorize providesAuthoriseClient(
      JEApplicationModule instance,
      NetworkConfiguration networkConfiguration,
      AuthorizeClientStatusPublisher authorizeClientStatusPublisher,
      RestAdapter restAdapter,
      CrashLogger crashLogger) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching whoever asked for the Authorize.
    return Preconditions.checkNotNull(
        instance.providesAuthoriseClient(
            networkConfiguration, authorizeClientStatusPublisher, restAdapter, crashLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
