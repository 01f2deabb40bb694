/*
 * Assembles an OrdersRepository for the Dagger graph from six inputs: an OOService, an Executor, a
 * ConnectivityChecker, an AuthStateProvider, a CrashLogger and a CountryCode. The constructor and
 * create() only keep the six providers, so nothing is built until get(). get() resolves all six
 * and hands them to the static provider method. That method forwards to OrdersApiModule.INSTANCE
 * and throws if the module yields null.
 */
package com.renvalio.ordersapi.di;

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

public final class OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory implements Factory<OrdersRepository> {
  private final Provider<OOService> oOServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory(
      Provider<OOService> oOServiceProvider, Provider<Executor> executorProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProviderProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<CountryCode> countryCodeProvider) {
    // No provider is called or null-checked here, so a null provider only surfaces as a
    // NullPointerException once get() runs.
    this.oOServiceProvider = oOServiceProvider;
    this.executorProvider = executorProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public OrdersRepository get() {
    // Providers are resolved left to right in this order. An exception from one leaves the later
    // ones unasked, and no repository is made.
    return provideOrdersRepository$orders_api_renvalioRelease(oOServiceProvider.get(), executorProvider.get(), connectivityCheckerProvider.get(), authStateProviderProvider.get(), crashLoggerProvider.get(), countryCodeProvider.get());
  }

  public static OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory create(
      Provider<OOService> oOServiceProvider, Provider<Executor> executorProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProviderProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new OrdersApiModule_ProvideOrdersRepository$orders_api_renvalioReleaseFactory(oOServiceProvider, executorProvider, connectivityCheckerProvider, authStateProviderProvider, crashLoggerProvider, countryCodeProvider);
  }

  public static OrdersRepository provideOrdersRepository$orders_api_renvalioRelease(
      OOService oOService, Executor executor, ConnectivityChecker connectivityChecker,
      AuthStateProvider authStateProvider, CrashLogger crashLogger, CountryCode countryCode) {
    // The six arguments are passed through unchanged, in the same order as the module method's
    // parameters. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrdersRepository$orders_api_renvalioRelease(oOService, executor, connectivityChecker, authStateProvider, crashLogger, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
