/*
 * Factory for LastEnteredLocationManager. get() reads the CountryCode and wraps the preferences
 * provider in a Lazy before calling LocationModule.provideLastEnteredLocationManager. Preferences
 * are therefore created only if the module asks for them.
 */
package com.renvalio.location.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.CountryCode;
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLastEnteredLocationManagerFactory implements Factory<LastEnteredLocationManager> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public LocationModule_ProvideLastEnteredLocationManagerFactory(Provider<CountryCode> countryCodeProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LastEnteredLocationManager get() {
    // DoubleCheck.lazy consults preferencesProvider only when get() is called on the wrapper, and
    // then at most once. For countries other than the UK the module never calls it, so the
    // provider is not touched.
    return provideLastEnteredLocationManager(countryCodeProvider.get(), DoubleCheck.lazy(preferencesProvider));
  }

  public static LocationModule_ProvideLastEnteredLocationManagerFactory create(Provider<CountryCode> countryCodeProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    return new LocationModule_ProvideLastEnteredLocationManagerFactory(countryCodeProvider, preferencesProvider);
  }

  /**
   * Lets a caller that already holds a CountryCode and a Lazy skip the providers. A null manager
   * from the module throws NullPointerException with the message given.
   */
  public static LastEnteredLocationManager provideLastEnteredLocationManager(CountryCode countryCode, Lazy<RenvaLioPreferences> preferences) {
    return Preconditions.checkNotNull(LocationModule.provideLastEnteredLocationManager(countryCode, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
