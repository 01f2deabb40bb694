/*
 * Supplies the TimeProvider from the module singleton and checks that it is non-null. The factory
 * has no dependencies, so create() returns one shared, lazily built instance.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.utilities.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return provideTimeProvider();
  }

  public static HelpCentreModule_ProvideTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, so whether the same TimeProvider comes back depends on that
   * module method.
   */
  public static TimeProvider provideTimeProvider() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvideTimeProviderFactory INSTANCE = new HelpCentreModule_ProvideTimeProviderFactory();
  }
}
