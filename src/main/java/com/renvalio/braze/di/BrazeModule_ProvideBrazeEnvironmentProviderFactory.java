/*
 * Supplies BrazeEnvironmentProvider by handing the Application, the CountryCode and
 * RenvaLioPreferences to a supplied BrazeModule instance. The constructor and create() store the
 * module and three providers without resolving anything. Each get() resolves the three in order
 * and calls the static method, which asks the module for the environment provider and null-checks
 * it. The module's method is called on every get(), so caching, if any, lies outside this factory.
 */
package com.renvalio.braze.di;

import android.app.Application;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.braze.BrazeEnvironmentProvider;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeModule_ProvideBrazeEnvironmentProviderFactory implements Factory<BrazeEnvironmentProvider> {
  private final BrazeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public BrazeModule_ProvideBrazeEnvironmentProviderFactory(BrazeModule module,
      Provider<Application> applicationProvider, Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BrazeEnvironmentProvider get() {
    // Resolution order is application, then country code, then preferences. Each value is fetched
    // anew, so a provider that yields a different country code changes the next environment
    // provider built.
    return provideBrazeEnvironmentProvider(module, applicationProvider.get(), countryCodeProvider.get(), preferencesProvider.get());
  }

  public static BrazeModule_ProvideBrazeEnvironmentProviderFactory create(BrazeModule module,
      Provider<Application> applicationProvider, Provider<CountryCode> countryCodeProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new BrazeModule_ProvideBrazeEnvironmentProviderFactory(module, applicationProvider, countryCodeProvider, preferencesProvider);
  }

  public static BrazeEnvironmentProvider provideBrazeEnvironmentProvider(BrazeModule instance,
      Application application, CountryCode countryCode, RenvaLioPreferences preferences) {
    // Passing the module as an explicit parameter lets this static method run against any
    // BrazeModule, not only the one stored in the factory. A null return raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBrazeEnvironmentProvider(application, countryCode, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
