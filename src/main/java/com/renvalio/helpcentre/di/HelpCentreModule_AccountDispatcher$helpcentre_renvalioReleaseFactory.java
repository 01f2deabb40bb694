/*
 * Supplies AccountDispatcher to the Dagger graph from HelpCentreModule.INSTANCE, resolving an
 * AuthStateProvider on each get. It differs from the Dispatcher.Account factory for
 * HelpCentreApiModule, which takes the same input but calls another module and yields another
 * type.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_AccountDispatcher$helpcentre_renvalioReleaseFactory implements Factory<AccountDispatcher> {
  private final Provider<AuthStateProvider> authStateProvider;

  public HelpCentreModule_AccountDispatcher$helpcentre_renvalioReleaseFactory(
      Provider<AuthStateProvider> authStateProvider) {
    this.authStateProvider = authStateProvider;
  }

  @Override
  public AccountDispatcher get() {
    return accountDispatcher$helpcentre_renvalioRelease(authStateProvider.get());
  }

  /**
   * Forwards to the module method of the same name and throws NullPointerException with the
   * message below if that method returns null.
   */
  public static AccountDispatcher accountDispatcher$helpcentre_renvalioRelease(
      AuthStateProvider authStateProvider) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.accountDispatcher$helpcentre_renvalioRelease(authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpCentreModule_AccountDispatcher$helpcentre_renvalioReleaseFactory create(
      Provider<AuthStateProvider> authStateProvider) {
    return new HelpCentreModule_AccountDispatcher$helpcentre_renvalioReleaseFactory(authStateProvider);
  }
}
