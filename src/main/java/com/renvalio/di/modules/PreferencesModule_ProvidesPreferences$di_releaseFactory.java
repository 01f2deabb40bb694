/*
 * Wraps the module's SharedPreferences method as a Dagger Factory. get() resolves the Application
 * and passes it through the static method to the module, which must not return null.
 */
package com.renvalio.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the app's common shared preferences file.
 */
public final class PreferencesModule_ProvidesPreferences$di_releaseFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  /**
   * Resolved on each get(); the constructor only stores it.
   */
  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvidesPreferences$di_releaseFactory(PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesPreferences$di_release(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvidesPreferences$di_releaseFactory create(PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvidesPreferences$di_releaseFactory(module, applicationProvider);
  }

  public static SharedPreferences providesPreferences$di_release(PreferencesModule instance, Application application) {
    // Preconditions.checkNotNull throws NullPointerException carrying the message shown if the
    // module returns null; otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(instance.providesPreferences$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
