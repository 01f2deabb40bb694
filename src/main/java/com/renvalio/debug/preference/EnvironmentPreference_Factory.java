/*
 * Builds EnvironmentPreference objects for Dagger from providers for the fragment, a set of
 * Environment values and an AppRestarter. get() resolves the three providers and forwards the
 * values to newInstance(), which calls the constructor. create() assembles the factory from the
 * same three providers in the same order.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.configuration.network.Environment;
import com.renvalio.debug.AppRestarter;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class EnvironmentPreference_Factory implements Factory<EnvironmentPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  /**
   * The set is read on each get() and handed over as returned, with no copying or emptiness check
   * in this factory.
   */
  private final Provider<Set<Environment>> environmentsProvider;

  private final Provider<AppRestarter> restarterProvider;

  public EnvironmentPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<Set<Environment>> environmentsProvider, Provider<AppRestarter> restarterProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.environmentsProvider = environmentsProvider;
    this.restarterProvider = restarterProvider;
  }

  @Override
  public EnvironmentPreference get() {
    // Arguments go fragment, environments, restarter. Unlike CountryPreference_Factory, the set
    // comes before the restarter here, so this order must track this constructor specifically.
    return newInstance(preferenceFragmentProvider.get(), environmentsProvider.get(), restarterProvider.get());
  }

  public static EnvironmentPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<Set<Environment>> environmentsProvider, Provider<AppRestarter> restarterProvider) {
    return new EnvironmentPreference_Factory(preferenceFragmentProvider, environmentsProvider, restarterProvider);
  }

  /**
   * Callers that already hold the three values can build the preference directly here, bypassing
   * the providers.
   */
  public static EnvironmentPreference newInstance(PreferenceFragmentCompat preferenceFragment,
      Set<Environment> environments, AppRestarter restarter) {
    return new EnvironmentPreference(preferenceFragment, environments, restarter);
  }
}
