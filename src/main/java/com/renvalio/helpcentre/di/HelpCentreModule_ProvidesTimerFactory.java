/*
 * Dagger factory for the Timer. create() always returns the one instance held by the lazily loaded
 * holder class. get() asks HelpCentreModule.INSTANCE.providesTimer() and rejects a null result.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.utilities.time.Timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidesTimerFactory implements Factory<Timer> {
  @Override
  public Timer get() {
    return providesTimer();
  }

  public static HelpCentreModule_ProvidesTimerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Timer providesTimer() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidesTimerFactory INSTANCE = new HelpCentreModule_ProvidesTimerFactory();
  }
}
