/*
 * Supplies Dispatcher.Account to the Dagger graph by resolving an AuthStateProvider on each get
 * and passing it to the HelpCentreApiModule.INSTANCE singleton, with a null result rejected.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreApiModule_ProvidesAccountDispatcherFactory implements Factory<Dispatcher.Account> {
  private final Provider<AuthStateProvider> authStateProvider;

  public HelpCentreApiModule_ProvidesAccountDispatcherFactory(
      Provider<AuthStateProvider> authStateProvider) {
    this.authStateProvider = authStateProvider;
  }

  @Override
  public Dispatcher.Account get() {
    return providesAccountDispatcher(authStateProvider.get());
  }

  public static HelpCentreApiModule_ProvidesAccountDispatcherFactory create(
      Provider<AuthStateProvider> authStateProvider) {
    return new HelpCentreApiModule_ProvidesAccountDispatcherFactory(authStateProvider);
  }

  /**
   * Callable without a factory when an AuthStateProvider is already in hand; the module is reached
   * through its INSTANCE field, so no module object is passed in, unlike the bot chat factory.
   */
  public static Dispatcher.Account providesAccountDispatcher(AuthStateProvider authStateProvider) {
    return Preconditions.checkNotNull(HelpCentreApiModule.INSTANCE.providesAccountDispatcher(authStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
