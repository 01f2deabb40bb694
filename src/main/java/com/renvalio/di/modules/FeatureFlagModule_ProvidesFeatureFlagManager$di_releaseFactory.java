/*
 * Supplies a FeatureFlagManager: get() resolves the CountryCode and Application providers and
 * passes both to the static method. That method calls the FeatureFlagModule.INSTANCE singleton, so
 * unlike the other module factories this class holds no module field.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory implements Factory<FeatureFlagManager> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Application> applicationProvider;

  public FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory(
      Provider<CountryCode> countryCodeProvider, Provider<Application> applicationProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // Both providers are resolved anew on each call, country code first because Java evaluates
    // arguments left to right, and nothing is cached here.
    return providesFeatureFlagManager$di_release(countryCodeProvider.get(), applicationProvider.get());
  }

  public static FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory create(
      Provider<CountryCode> countryCodeProvider, Provider<Application> applicationProvider) {
    return new FeatureFlagModule_ProvidesFeatureFlagManager$di_releaseFactory(countryCodeProvider, applicationProvider);
  }

  public static FeatureFlagManager providesFeatureFlagManager$di_release(CountryCode countryCode,
      Application application) {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // returns null, so a caller gets a manager or an exception, never null.
    return Preconditions.checkNotNull(FeatureFlagModule.INSTANCE.providesFeatureFlagManager$di_release(countryCode, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
