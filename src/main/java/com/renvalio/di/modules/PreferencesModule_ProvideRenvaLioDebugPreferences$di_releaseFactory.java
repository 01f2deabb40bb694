/*
 * Adapts the module's parameterless DebugPreferences method to Dagger's Factory; get() calls the
 * static method with the stored module.
 */
package com.renvalio.di.modules;

import com.renvalio.app.prefs.DebugPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DebugPreferences instance set up at start.
 */
public final class PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory implements Factory<DebugPreferences> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public DebugPreferences get() {
    return provideRenvaLioDebugPreferences$di_release(module);
  }

  public static PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideRenvaLioDebugPreferences$di_releaseFactory(module);
  }

  public static DebugPreferences provideRenvaLioDebugPreferences$di_release(PreferencesModule instance) {
    // This factory stores no result, so whether callers share one instance depends on what the
    // module returns; a null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideRenvaLioDebugPreferences$di_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
