/*
 * Supplies a threeten Clock taken from ClockModule.INSTANCE. A null result is turned into a
 * NullPointerException that carries the fixed message, so callers never receive a null Clock.
 */
package com.renvalio.menu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class ClockModule_ProvidesClock$menu_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$menu_renvalioRelease();
  }

  public static ClockModule_ProvidesClock$menu_renvalioReleaseFactory create() {
    // Every call returns the same factory. The JVM initialises InstanceHolder only on its first
    // use, so that single instance is created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$menu_renvalioRelease() {
    return Preconditions.checkNotNull(ClockModule.INSTANCE.providesClock$menu_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ClockModule_ProvidesClock$menu_renvalioReleaseFactory INSTANCE = new ClockModule_ProvidesClock$menu_renvalioReleaseFactory();
  }
}
