/*
 * Supplies an org.threeten.bp Clock by asking the ClockModule singleton for one and throwing if it
 * hands back null. The factory needs no inputs, so create always returns the one shared instance
 * kept in a nested holder class.
 */
package com.renvalio.serp.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class ClockModule_ProvidesClock$serp_renvalioReleaseFactory
    implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$serp_renvalioRelease();
  }

  public static ClockModule_ProvidesClock$serp_renvalioReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$serp_renvalioRelease() {
    return Preconditions.checkNotNull(
        ClockModule.INSTANCE.providesClock$serp_renvalioRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this class only on first access to INSTANCE, so the shared factory is
   * built once, when create is first called.
   */
  private static final class InstanceHolder {
    private static final ClockModule_ProvidesClock$serp_renvalioReleaseFactory INSTANCE =
        new ClockModule_ProvidesClock$serp_renvalioReleaseFactory();
  }
}
