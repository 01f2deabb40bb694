/*
 * Exposes the module's IconographyLruCache method as a Dagger Factory. get() resolves the
 * Application, and the static method asks the module for the cache, throwing NullPointerException
 * on a null result.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.utilities.ui.icons.IconographyLruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the icon cache for the application.
 */
public final class UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory implements Factory<IconographyLruCache> {
  private final UtilitiesModule module;

  private final Provider<Application> applicationProvider;

  public UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory(UtilitiesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IconographyLruCache get() {
    return provideIconographyLruCache$di_release(module, applicationProvider.get());
  }

  public static UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory create(UtilitiesModule module, Provider<Application> applicationProvider) {
    // Static alternative to the constructor; it takes the module and the Application provider
    // unchanged.
    return new UtilitiesModule_ProvideIconographyLruCache$di_releaseFactory(module, applicationProvider);
  }

  public static IconographyLruCache provideIconographyLruCache$di_release(UtilitiesModule instance, Application application) {
    // The factory keeps no reference to the cache it returns, so each get() hands back whatever
    // the module makes on that call.
    return Preconditions.checkNotNull(instance.provideIconographyLruCache$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
