/*
 * Supplies a Clock by calling the HomeClockModule singleton and rejecting a null result. The
 * factory keeps no state, so one shared instance serves every caller.
 */
package com.renvalio.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class HomeClockModule_ProvidesClock$home_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$home_renvalioRelease();
  }

  public static HomeClockModule_ProvidesClock$home_renvalioReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$home_renvalioRelease() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never hands out null.
    return Preconditions.checkNotNull(HomeClockModule.INSTANCE.providesClock$home_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is initialised on the first call to create, and the JVM's
     * class-initialisation rules make that single construction thread-safe.
     */
    private static final HomeClockModule_ProvidesClock$home_renvalioReleaseFactory INSTANCE = new HomeClockModule_ProvidesClock$home_renvalioReleaseFactory();
  }
}
