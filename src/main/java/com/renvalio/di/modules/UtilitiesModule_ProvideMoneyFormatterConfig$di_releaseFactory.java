/*
 * Wraps UtilitiesModule's provideMoneyFormatterConfig$di_release as a Dagger Factory: get() takes
 * the CountryCode from its provider and hands it with the module to the static provide method,
 * which returns the module's result after a null check. Its output is what the money formatter
 * factory reads through its config provider.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.CountryCode;
import com.renvalio.utilities.di.MoneyFormatterConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the money formats of the component's country.
 */
public final class UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory implements Factory<MoneyFormatterConfig> {
  private final UtilitiesModule module;

  private final Provider<CountryCode> countryCodeProvider;

  public UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory(UtilitiesModule module, Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public MoneyFormatterConfig get() {
    // The CountryCode is read anew on each get() rather than captured at construction.
    return provideMoneyFormatterConfig$di_release(module, countryCodeProvider.get());
  }

  public static UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory create(UtilitiesModule module, Provider<CountryCode> countryCodeProvider) {
    return new UtilitiesModule_ProvideMoneyFormatterConfig$di_releaseFactory(module, countryCodeProvider);
  }

  public static MoneyFormatterConfig provideMoneyFormatterConfig$di_release(UtilitiesModule instance, CountryCode countryCode) {
    return Preconditions.checkNotNull(instance.provideMoneyFormatterConfig$di_release(countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
