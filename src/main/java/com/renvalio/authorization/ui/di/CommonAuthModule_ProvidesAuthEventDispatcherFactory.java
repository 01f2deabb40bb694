/*
 * Supplies an AuthEventDispatcher that CommonAuthModule builds around an Otto Bus. get() pulls the
 * bus from its provider and passes it through the static proxy, which calls the module's INSTANCE
 * and turns a null result into a NullPointerException.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.api.events.AuthEventDispatcher;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesAuthEventDispatcherFactory implements Factory<AuthEventDispatcher> {
  private final Provider<Bus> busProvider;

  public CommonAuthModule_ProvidesAuthEventDispatcherFactory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public AuthEventDispatcher get() {
    // Every call asks the module again, so each dispatcher built here receives the bus the
    // provider returns at that time.
    return providesAuthEventDispatcher(busProvider.get());
  }

  public static CommonAuthModule_ProvidesAuthEventDispatcherFactory create(Provider<Bus> busProvider) {
    return new CommonAuthModule_ProvidesAuthEventDispatcherFactory(busProvider);
  }

  /** Proxies {@link CommonAuthModule#providesAuthEventDispatcher(Bus)}. */
  public static AuthEventDispatcher providesAuthEventDispatcher(Bus bus) {
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesAuthEventDispatcher(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
