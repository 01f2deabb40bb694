/*
 * Supplies the header binder by calling the module singleton's provider method, and throws a
 * NullPointerException with the given message if that method returns null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.HeaderBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvideHeaderBinderFactory implements Factory<HeaderBinder> {
  @Override
  public HeaderBinder get() {
    return provideHeaderBinder();
  }

  public static HelpCentreModule_ProvideHeaderBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderBinder provideHeaderBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideHeaderBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder idiom: the factory has no state, so one instance is built only when create() first
   * loads this class, and the JVM makes that initialisation thread-safe.
   */
  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvideHeaderBinderFactory INSTANCE = new HelpCentreModule_ProvideHeaderBinderFactory();
  }
}
