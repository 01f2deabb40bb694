/*
 * Builds an OrdersRepository for dependency injection from six injected providers. Each get() call
 * resolves every provider once, in a fixed order, and hands the six values to OrdersApiModule's
 * provide method. The static create method is the usual way to construct the factory, and the
 * static provide method can also be called directly with values already resolved. A null from the
 * module method is turned into an exception rather than returned.
 */
package com.renvalio.links.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.ordersapi.service.OOService;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersApiModule_ProvideOrdersRepository$links_renvalioReleaseFactory implements Factory<OrdersRepository> {
  // The providers are only held at construction; each value is fetched when get() runs, so
  // building this factory builds none of the dependencies.
  private final Provider<OOService> ooServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public OrdersApiModule_ProvideOrdersRepository$links_renvalioReleaseFactory(
      Provider<OOService> ooServiceProvider, Provider<Executor> executorProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.ooServiceProvider = ooServiceProvider;
    this.executorProvider = executorProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.authStateProvider = authStateProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public OrdersRepository get() {
    // Providers are resolved left to right on every call and nothing is cached here, so each get()
    // returns whatever the module method builds from that call's values.
    return provideOrdersRepository$links_renvalioRelease(ooServiceProvider.get(), executorProvider.get(), connectivityCheckerProvider.get(), authStateProvider.get(), crashLoggerProvider.get(), countryCodeProvider.get());
  }

  public static OrdersApiModule_ProvideOrdersRepository$links_renvalioReleaseFactory create(
      Provider<OOService> ooServiceProvider, Provider<Executor> executorProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new OrdersApiModule_ProvideOrdersRepository$links_renvalioReleaseFactory(ooServiceProvider, executorProvider, connectivityCheckerProvider, authStateProvider, crashLoggerProvider, countryCodeProvider);
  }

  public static OrdersRepository provideOrdersRepository$links_renvalioRelease(
      OOService ooService, Executor executor, ConnectivityChecker connectivityChecker,
      AuthStateProvider authStateProvider, CrashLogger crashLogger, CountryCode countryCode) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrdersRepository$links_renvalioRelease(ooService, executor, connectivityChecker, authStateProvider, crashLogger, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
