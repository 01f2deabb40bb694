/*
 * Supplies AccountDispatcher instances for Dagger. create wraps a Provider of AuthStateProvider,
 * and each get call resolves it and passes the result to newInstance.
 */
package com.renvalio.dispatcher;

import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDispatcher_Factory implements Factory<AccountDispatcher> {
  private final Provider<AuthStateProvider> authStateProvider;

  public AccountDispatcher_Factory(Provider<AuthStateProvider> authStateProvider) {
    this.authStateProvider = authStateProvider;
  }

  @Override
  public AccountDispatcher get() {
    // The provider is resolved on every call, so each new dispatcher receives whatever instance
    // the provider returns at that moment.
    return newInstance(authStateProvider.get());
  }

  public static AccountDispatcher_Factory create(
      Provider<AuthStateProvider> authStateProvider) {
    return new AccountDispatcher_Factory(authStateProvider);
  }

  public static AccountDispatcher newInstance(AuthStateProvider authStateProvider) {
    return new AccountDispatcher(authStateProvider);
  }
}
