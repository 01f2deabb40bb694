/*
 * Wraps UtilitiesModule's providesPrettyDateFormatter$di_release as a Dagger Factory: get() reads
 * the Application from its provider, the static method hands it with the module to that provides
 * method, and a null result becomes a NullPointerException with the message below.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.utilities.formatting.PrettyDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the date formatter over the application's resources.
 */
public final class UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory implements Factory<PrettyDateFormatter> {
  private final UtilitiesModule module;

  private final Provider<Application> applicationProvider;

  public UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory(UtilitiesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrettyDateFormatter get() {
    return providesPrettyDateFormatter$di_release(module, applicationProvider.get());
  }

  /**
   * create() only wraps the constructor; the module and provider are stored as given and nothing
   * is resolved until get().
   */
  public static UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory create(UtilitiesModule module, Provider<Application> applicationProvider) {
    return new UtilitiesModule_ProvidesPrettyDateFormatter$di_releaseFactory(module, applicationProvider);
  }

  /**
   * Static, so a caller with both arguments in hand skips the provider.
   */
  public static PrettyDateFormatter providesPrettyDateFormatter$di_release(UtilitiesModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesPrettyDateFormatter$di_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
