/*
 * Wraps a JEApplicationModule so its ApplicationScope provider can be called through the Factory
 * interface. Both get() and the static provideInternationalApplicationScope run the module method
 * and turn a null result into a NullPointerException carrying the given message.
 */
package com.renvalio.app.di;

import com.renvalio.configuration.coroutines.ApplicationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvideInternationalApplicationScopeFactory
    implements Factory<ApplicationScope> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvideInternationalApplicationScopeFactory(
      JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationScope get() {
    return provideInternationalApplicationScope(module);
  }

  public static JEApplicationModule_ProvideInternationalApplicationScopeFactory create(
      JEApplicationModule module) {
    // Same as calling the constructor. The module method does not run until get() is called.
    return new JEApplicationModule_ProvideInternationalApplicationScopeFactory(module);
  }

  public static ApplicationScope provideInternationalApplicationScope(JEApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInternationalApplicationScope(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
