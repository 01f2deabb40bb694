/*
 * Supplies BrazeEventTrackingLogger from a BrazeModule instance. Unlike most of the other
 * factories here, get() does not resolve the Appboy provider: it passes the Provider object itself
 * to the module, which then decides when, and how often, to obtain an Appboy.
 */
package com.renvalio.braze.di;

import com.appboy.Appboy;
import com.renvalio.braze.events.BrazeEventTrackingLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeModule_ProvideBrazeEventTrackingLoggerFactory implements Factory<BrazeEventTrackingLogger> {
  private final BrazeModule module;

  private final Provider<Appboy> appboyProvider;

  public BrazeModule_ProvideBrazeEventTrackingLoggerFactory(BrazeModule module,
      Provider<Appboy> appboyProvider) {
    this.module = module;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public BrazeEventTrackingLogger get() {
    // The appboyProvider is forwarded as is, so building the logger does not by itself trigger
    // Appboy creation through this factory.
    return provideBrazeEventTrackingLogger(module, appboyProvider);
  }

  public static BrazeModule_ProvideBrazeEventTrackingLoggerFactory create(BrazeModule module,
      Provider<Appboy> appboyProvider) {
    return new BrazeModule_ProvideBrazeEventTrackingLoggerFactory(module, appboyProvider);
  }

  public static BrazeEventTrackingLogger provideBrazeEventTrackingLogger(BrazeModule instance,
      Provider<Appboy> appboyProvider) {
    // A null logger from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideBrazeEventTrackingLogger(appboyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
