/*
 * Exposes the set of CountryCode values from ConfigurationModule.provideCountries. The method
 * needs no other dependencies, so the factory keeps only the module instance.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ConfigurationModule_ProvideCountriesFactory
    implements Factory<Set<CountryCode>> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideCountriesFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Set<CountryCode> get() {
    // Only a null set is rejected, so an empty set passes and is returned as it is.
    return Preconditions.checkNotNull(
        module.provideCountries(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigurationModule_ProvideCountriesFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideCountriesFactory(module);
  }

  /** Proxies {@link ConfigurationModule#provideCountries()}. */
  public static Set<CountryCode> provideCountries(ConfigurationModule instance) {
    // Makes the same call with the same check as get(), for a caller that holds the module.
    return Preconditions.checkNotNull(
        instance.provideCountries(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
