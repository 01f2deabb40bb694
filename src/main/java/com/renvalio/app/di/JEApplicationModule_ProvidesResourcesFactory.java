/*
 * Gives Dagger the Android Resources from JEApplicationModule.providesResources, going through a
 * static helper that calls the module on each get().
 */
package com.renvalio.app.di;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesResourcesFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static JEApplicationModule_ProvidesResourcesFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(JEApplicationModule instance) {
    // If the module returns null, this fails with NullPointerException and this message, so
    // injected code never sees a null Resources.
    return Preconditions.checkNotNull(instance.providesResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
