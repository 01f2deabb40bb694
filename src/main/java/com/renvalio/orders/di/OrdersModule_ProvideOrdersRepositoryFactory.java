/*
 * Assembles OrdersRepository for the graph. The constructor stores one Provider for each of the
 * six inputs. get() resolves them and passes them through the static helper to
 * OrdersModule.provideOrdersRepository, which adds DefaultCoroutineContexts.INSTANCE itself. The
 * helper rejects a null result with NullPointerException, and create() simply calls the
 * constructor.
 */
package com.renvalio.orders.di;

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

public final class OrdersModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  /**
   * Yields the OOService the repository calls. It is a different type from the
   * OrderOrchestratorService that OrdersModule creates.
   */
  private final Provider<OOService> oOServiceProvider;

  /**
   * Resolves to OrdersModule's shared static pool, so repositories from different components run
   * their work on the same three threads.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public OrdersModule_ProvideOrdersRepositoryFactory(Provider<OOService> oOServiceProvider,
      Provider<Executor> executorProvider, Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<CountryCode> countryCodeProvider) {
    this.oOServiceProvider = oOServiceProvider;
    this.executorProvider = executorProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public OrdersRepository get() {
    // Argument order must match the static method's parameters: service, executor, connectivity
    // checker, auth state, crash logger, country code.
    return provideOrdersRepository(oOServiceProvider.get(), executorProvider.get(), connectivityCheckerProvider.get(), authStateProviderProvider.get(), crashLoggerProvider.get(), countryCodeProvider.get());
  }

  public static OrdersModule_ProvideOrdersRepositoryFactory create(
      Provider<OOService> oOServiceProvider, Provider<Executor> executorProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<CountryCode> countryCodeProvider) {
    return new OrdersModule_ProvideOrdersRepositoryFactory(oOServiceProvider, executorProvider, connectivityCheckerProvider, authStateProviderProvider, crashLoggerProvider, countryCodeProvider);
  }

  /**
   * Takes already-resolved inputs; the resulting repository uses the country code passed here, not
   * one read later.
   */
  public static OrdersRepository provideOrdersRepository(OOService orderOrchestratorService,
      Executor networkExecutor, ConnectivityChecker connectivityChecker,
      AuthStateProvider authStateProvider, CrashLogger crashLogger, CountryCode countryCode) {
    return Preconditions.checkNotNull(OrdersModule.provideOrdersRepository(orderOrchestratorService, networkExecutor, connectivityChecker, authStateProvider, crashLogger, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
