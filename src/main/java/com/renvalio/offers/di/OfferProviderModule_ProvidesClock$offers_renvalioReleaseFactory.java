/*
 * Supplies the offers feature's Clock from OfferProviderModule's INSTANCE and turns a null result
 * into a NullPointerException.
 */
package com.renvalio.offers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$offers_renvalioRelease();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller. The holder class is
   * loaded, and INSTANCE created, only on the first create() call, and JVM class initialization
   * makes that step thread-safe.
   */
  public static OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$offers_renvalioRelease() {
    return Preconditions.checkNotNull(
        OfferProviderModule.INSTANCE.providesClock$offers_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory INSTANCE = new OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory();
  }
}
