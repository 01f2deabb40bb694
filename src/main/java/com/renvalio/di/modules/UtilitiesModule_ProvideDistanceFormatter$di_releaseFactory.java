/*
 * Adapts the module's distance formatter method to Dagger's Factory. get() resolves a CountryCode
 * from its provider, and the static method passes it to the module, rejecting a null formatter
 * with NullPointerException.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.CountryCode;
import com.renvalio.utilities.formatting.DistanceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the distance formatter of the component's country.
 */
public final class UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory implements Factory<DistanceFormatter> {
  private final UtilitiesModule module;

  /**
   * Read anew on each get(), so the formatter is built from whatever CountryCode the provider
   * gives at that moment.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory(UtilitiesModule module, Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public DistanceFormatter get() {
    return provideDistanceFormatter$di_release(module, countryCodeProvider.get());
  }

  public static UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory create(UtilitiesModule module, Provider<CountryCode> countryCodeProvider) {
    return new UtilitiesModule_ProvideDistanceFormatter$di_releaseFactory(module, countryCodeProvider);
  }

  /**
   * Static form for callers that already hold a CountryCode.
   */
  public static DistanceFormatter provideDistanceFormatter$di_release(UtilitiesModule instance, CountryCode countryCode) {
    return Preconditions.checkNotNull(instance.provideDistanceFormatter$di_release(countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
