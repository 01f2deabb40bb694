/*
 * Supplies a GlobalAuthStateProvider to Dagger by taking six dependencies from their Providers and
 * passing them to providesGlobalAuthStateProvider on the CommonAuthModule singleton. The instance
 * path (constructor or create, then get) and the static path end in the same module call and the
 * same null check. A null from the module therefore surfaces as a NullPointerException carrying
 * the non-@Nullable message. Nothing is cached here, so each get call asks every Provider again
 * and calls the module again.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.api.GlobalAuthStateProvider;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.tracking.AuthApiTracker;
import com.renvalio.logging.CrashLogger;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesGlobalAuthStateProviderFactory implements Factory<GlobalAuthStateProvider> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up until get runs;
   * the field order matches the module method's parameter order.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<AuthorizationServiceClient> authorizationServiceClientProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<AuthApiTracker> authApiTrackerProvider;

  public CommonAuthModule_ProvidesGlobalAuthStateProviderFactory(Provider<AccountStore> accountStoreProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<AuthorizationServiceClient> authorizationServiceClientProvider, Provider<CrashLogger> crashLoggerProvider, Provider<AuthApiTracker> authApiTrackerProvider) {  
    this.accountStoreProvider = accountStoreProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.authorizationServiceClientProvider = authorizationServiceClientProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.authApiTrackerProvider = authApiTrackerProvider;
  }

  @Override
  public GlobalAuthStateProvider get() {  
    // Providers are resolved left to right in argument order, so any work a Provider does happens
    // in that order before the module runs. A Provider that throws stops the call before the
    // module is reached.
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesGlobalAuthStateProvider(accountStoreProvider.get(), accountRepositoryProvider.get(), connectivityCheckerProvider.get(), authorizationServiceClientProvider.get(), crashLoggerProvider.get(), authApiTrackerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on every call and only stores the six Providers, without resolving any of
   * them.
   */
  public static CommonAuthModule_ProvidesGlobalAuthStateProviderFactory create(Provider<AccountStore> accountStoreProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<AuthorizationServiceClient> authorizationServiceClientProvider, Provider<CrashLogger> crashLoggerProvider, Provider<AuthApiTracker> authApiTrackerProvider) {  
    return new CommonAuthModule_ProvidesGlobalAuthStateProviderFactory(accountStoreProvider, accountRepositoryProvider, connectivityCheckerProvider, authorizationServiceClientProvider, crashLoggerProvider, authApiTrackerProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies skip the Provider lookups while keeping
   * the same null check as get.
   */
  public static GlobalAuthStateProvider providesGlobalAuthStateProvider(AccountStore accountStore, AccountRepository accountRepository, ConnectivityChecker connectivityChecker, AuthorizationServiceClient authorizationServiceClient, CrashLogger crashLogger, AuthApiTracker authApiTracker) {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesGlobalAuthStateProvider(accountStore, accountRepository, connectivityChecker, authorizationServiceClient, crashLogger, authApiTracker), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
