/*
 * Builds AccountRepository objects for injection. The constructor or create() stores seven
 * providers, and each get() call asks every provider for a value and passes the seven results to
 * newInstance, which calls the AccountRepository constructor. newInstance can also be called
 * directly with ready-made dependencies, skipping the providers. No instance is cached here, so
 * two get() calls give two separate repositories.
 */
package com.renvalio.authorization.api.repository;

import com.renvalio.authorization.api.accounts.AccountServiceClient;
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient;
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient;
import com.renvalio.authorization.api.events.AuthEventDispatcher;
import com.renvalio.authorization.api.logout.LogoutCleaner;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.configuration.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AuthorizationServiceClient> authorizationClientProvider;

  private final Provider<GlobalAccountClient> globalAccountClientProvider;

  private final Provider<AccountServiceClient> accountServiceClientProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<AuthEventDispatcher> authEventDispatcherProvider;

  private final Provider<LogoutCleaner> logoutCleanerProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * Only stores the providers. None of them is asked for a value until get() runs, so a provider
   * whose object cannot be built yet can still be passed here.
   */
  public AccountRepository_Factory(Provider<AuthorizationServiceClient> authorizationClientProvider,
      Provider<GlobalAccountClient> globalAccountClientProvider,
      Provider<AccountServiceClient> accountServiceClientProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<AuthEventDispatcher> authEventDispatcherProvider,
      Provider<LogoutCleaner> logoutCleanerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.authorizationClientProvider = authorizationClientProvider;
    this.globalAccountClientProvider = globalAccountClientProvider;
    this.accountServiceClientProvider = accountServiceClientProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.authEventDispatcherProvider = authEventDispatcherProvider;
    this.logoutCleanerProvider = logoutCleanerProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order. The seven
   * argument types all differ, so a swapped argument fails to compile rather than wiring the wrong
   * dependency.
   */
  public static AccountRepository_Factory create(
      Provider<AuthorizationServiceClient> authorizationClientProvider,
      Provider<GlobalAccountClient> globalAccountClientProvider,
      Provider<AccountServiceClient> accountServiceClientProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<AuthEventDispatcher> authEventDispatcherProvider,
      Provider<LogoutCleaner> logoutCleanerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AccountRepository_Factory(
        authorizationClientProvider,
        globalAccountClientProvider,
        accountServiceClientProvider,
        accountStoreProvider,
        authEventDispatcherProvider,
        logoutCleanerProvider,
        coroutineContextsProvider);
  }

  /**
   * Arguments go to the AccountRepository constructor by position, so their order here must match
   * its parameter list exactly.
   */
  public static AccountRepository newInstance(AuthorizationServiceClient authorizationClient, GlobalAccountClient globalAccountClient, AccountServiceClient accountServiceClient, AccountStore accountStore, AuthEventDispatcher authEventDispatcher, LogoutCleaner logoutCleaner, CoroutineContexts coroutineContexts) {
    return new AccountRepository(authorizationClient, globalAccountClient, accountServiceClient, accountStore, authEventDispatcher, logoutCleaner, coroutineContexts);
  }

  @Override
  public AccountRepository get() {
    // Java evaluates these arguments left to right, so the providers are read in order from the
    // authorization client to the coroutine contexts, and a failing provider stops the ones after
    // it. Each call looks them all up again, so the repository gets whatever each provider returns
    // at that moment.
    return newInstance(authorizationClientProvider.get(), globalAccountClientProvider.get(), accountServiceClientProvider.get(), accountStoreProvider.get(), authEventDispatcherProvider.get(), logoutCleanerProvider.get(), coroutineContextsProvider.get());
  }
}
