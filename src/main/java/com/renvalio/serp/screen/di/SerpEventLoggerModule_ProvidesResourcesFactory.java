/*
 * Obtains Android Resources from an Application by delegating to the SerpEventLoggerModule
 * singleton. The Application provider is captured at construction and read on each get call; a
 * null result fails fast with an exception instead of propagating.
 */
package com.renvalio.serp.screen.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerpEventLoggerModule_ProvidesResourcesFactory
    implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public SerpEventLoggerModule_ProvidesResourcesFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached here; repeated get calls ask the module again each time.
    return providesResources(applicationProvider.get());
  }

  public static SerpEventLoggerModule_ProvidesResourcesFactory create(
      Provider<Application> applicationProvider) {
    return new SerpEventLoggerModule_ProvidesResourcesFactory(applicationProvider);
  }

  public static Resources providesResources(Application application) {
    return Preconditions.checkNotNull(
        SerpEventLoggerModule.INSTANCE.providesResources(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
