/*
 * Gives Dagger the android.os.Handler from JEApplicationModule.provideUiThreadHandler. get() goes
 * through the static helper, which calls the module each time and throws NullPointerException if
 * the module returns null.
 */
package com.renvalio.app.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvideUiThreadHandlerFactory implements Factory<Handler> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvideUiThreadHandlerFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // The factory stores no Handler, so whether callers share one instance is up to the module
    // method or the component.
    return provideUiThreadHandler(module);
  }

  public static JEApplicationModule_ProvideUiThreadHandlerFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvideUiThreadHandlerFactory(module);
  }

  public static Handler provideUiThreadHandler(JEApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideUiThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
