/*
 * Turns an Application into the RenvaLioPreferences object by delegating to PreferencesModule and
 * rejecting a null result with a NullPointerException.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.app.prefs.RenvaLioPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RenvaLioPreferences built from the Application. The Application is fetched on every get,
 * and the module alone decides whether a new preferences object is made each time.
 */
public final class PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory
    implements Factory<RenvaLioPreferences> {
  private final PreferencesModule module;

  /**
   * Read only inside get; the constructor stores this Provider without calling it, so building the
   * factory does not need an Application yet.
   */
  private final Provider<Application> applicationProvider;

  public PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory(
      PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RenvaLioPreferences get() {
    return provideRenvaLioPreferences$di_release(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory create(
      PreferencesModule module, Provider<Application> applicationProvider) {
    return new PreferencesModule_ProvideRenvaLioPreferences$di_releaseFactory(
        module, applicationProvider);
  }

  /**
   * Static so that a caller already holding the Application can get preferences without a
   * Provider. It differs from get only in skipping the applicationProvider lookup.
   */
  public static RenvaLioPreferences provideRenvaLioPreferences$di_release(
      PreferencesModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideRenvaLioPreferences$di_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
