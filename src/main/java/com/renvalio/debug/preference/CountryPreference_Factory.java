/*
 * Creates CountryPreference objects for Dagger from four providers: the fragment, an AppRestarter,
 * a set of CountryCode values and RenvaLioPreferences. get() resolves all four in constructor
 * order and passes them through newInstance(). create() is the static way to assemble the factory
 * from its providers.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.CountryCode;
import com.renvalio.debug.AppRestarter;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class CountryPreference_Factory implements Factory<CountryPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  private final Provider<AppRestarter> restarterProvider;

  /**
   * The set is fetched again on every get(), so a preference built later receives whatever set the
   * provider returns at that time. The factory neither copies nor checks the set, and an empty set
   * is passed through unchanged.
   */
  private final Provider<Set<CountryCode>> countryCodesProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public CountryPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AppRestarter> restarterProvider,
      Provider<Set<CountryCode>> countryCodesProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.restarterProvider = restarterProvider;
    this.countryCodesProvider = countryCodesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CountryPreference get() {
    // All four providers are read before the constructor runs. Their order here must match
    // newInstance(): fragment, restarter, country codes, then preferences.
    return newInstance(preferenceFragmentProvider.get(), restarterProvider.get(), countryCodesProvider.get(), preferencesProvider.get());
  }

  public static CountryPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AppRestarter> restarterProvider,
      Provider<Set<CountryCode>> countryCodesProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new CountryPreference_Factory(preferenceFragmentProvider, restarterProvider, countryCodesProvider, preferencesProvider);
  }

  /**
   * This method holds the one fixed argument order for the constructor. A caller that already has
   * all four values can use it to skip the providers entirely.
   */
  public static CountryPreference newInstance(PreferenceFragmentCompat preferenceFragment,
      AppRestarter restarter, Set<CountryCode> countryCodes, RenvaLioPreferences preferences) {
    return new CountryPreference(preferenceFragment, restarter, countryCodes, preferences);
  }
}
