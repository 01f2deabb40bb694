/*
 * Wraps UtilitiesModule's providesPreferences$di_release as a Dagger Factory of ScreenUtils: get()
 * fetches the Application from its provider and passes it with the module to the static method,
 * which calls the module and null-checks the result.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.utilities.ui.ScreenUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ScreenUtils over the application's resources.
 */
public final class UtilitiesModule_ProvidesPreferences$di_releaseFactory implements Factory<ScreenUtils> {
  private final UtilitiesModule module;

  /**
   * Resolved per get() rather than at construction, so the factory can be built before the
   * Application binding is asked for.
   */
  private final Provider<Application> applicationProvider;

  public UtilitiesModule_ProvidesPreferences$di_releaseFactory(UtilitiesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScreenUtils get() {
    return providesPreferences$di_release(module, applicationProvider.get());
  }

  public static UtilitiesModule_ProvidesPreferences$di_releaseFactory create(UtilitiesModule module, Provider<Application> applicationProvider) {
    return new UtilitiesModule_ProvidesPreferences$di_releaseFactory(module, applicationProvider);
  }

  public static ScreenUtils providesPreferences$di_release(UtilitiesModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesPreferences$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
