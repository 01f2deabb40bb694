/*
 * Factory for LocationInputConfiguration. Each get() resolves a ConfigurationFactory and the
 * CountryCode from two providers and returns whatever configuration that factory gives for the
 * code. Nothing is stored between calls.
 */
package com.renvalio.location.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.location.widget.input.configuration.ConfigurationFactory;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationInputConfigurationFactory implements Factory<LocationInputConfiguration> {
  private final Provider<ConfigurationFactory> factoryProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public LocationModule_ProvidesLocationInputConfigurationFactory(Provider<ConfigurationFactory> factoryProvider, Provider<CountryCode> countryCodeProvider) {
    this.factoryProvider = factoryProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public LocationInputConfiguration get() {
    // Both providers are read on every call, factory first and country code second. The result
    // therefore reflects whatever those providers return at that moment.
    return providesLocationInputConfiguration(factoryProvider.get(), countryCodeProvider.get());
  }

  public static LocationModule_ProvidesLocationInputConfigurationFactory create(Provider<ConfigurationFactory> factoryProvider, Provider<CountryCode> countryCodeProvider) {
    return new LocationModule_ProvidesLocationInputConfigurationFactory(factoryProvider, countryCodeProvider);
  }

  /**
   * Lets a caller that already holds both values skip the providers. A null configuration from
   * ConfigurationFactory throws NullPointerException with the message given rather than reaching
   * an injection site.
   */
  public static LocationInputConfiguration providesLocationInputConfiguration(ConfigurationFactory configurationFactory, CountryCode countryCode) {
    return Preconditions.checkNotNull(LocationModule.provideLocationInputConfiguration(configurationFactory, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
