/*
 * Supplies the Dispatcher.Account used in UK web checkout. get() pulls an AuthStateProvider from
 * its provider and passes it to UkWebCheckoutModule's provider method. Nothing is cached here, so
 * each get() yields whatever the module method returns for the AuthStateProvider current at that
 * time.
 */
package com.renvalio.webcheckout.uk.di;

import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvidesAccountDispatcher$webcheckout_renvalioReleaseFactory implements Factory<Dispatcher.Account> {
  private final Provider<AuthStateProvider> authStateProvider;

  public UkWebCheckoutModule_ProvidesAccountDispatcher$webcheckout_renvalioReleaseFactory(
      Provider<AuthStateProvider> authStateProvider) {
    this.authStateProvider = authStateProvider;
  }

  @Override
  public Dispatcher.Account get() {
    return providesAccountDispatcher$webcheckout_renvalioRelease(authStateProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesAccountDispatcher$webcheckout_renvalioReleaseFactory create(
      Provider<AuthStateProvider> authStateProvider) {
    return new UkWebCheckoutModule_ProvidesAccountDispatcher$webcheckout_renvalioReleaseFactory(authStateProvider);
  }

  public static Dispatcher.Account providesAccountDispatcher$webcheckout_renvalioRelease(
      AuthStateProvider authStateProvider) {
    // A null result from the module method becomes a NullPointerException with this message, so a
    // null dispatcher never reaches the caller.
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesAccountDispatcher$webcheckout_renvalioRelease(authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
