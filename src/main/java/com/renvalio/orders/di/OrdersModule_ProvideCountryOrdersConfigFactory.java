/*
 * Supplies the per-country orders configuration. get() reads the current CountryCode from its
 * Provider and passes it through the static helper to OrdersModule, which looks it up in
 * OrdersConfig's map.
 */
package com.renvalio.orders.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.orders.config.CountryOrdersConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideCountryOrdersConfigFactory implements Factory<CountryOrdersConfig> {
  private final Provider<CountryCode> countryCodeProvider;

  public OrdersModule_ProvideCountryOrdersConfigFactory(
      Provider<CountryCode> countryCodeProvider) {
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public CountryOrdersConfig get() {
    return provideCountryOrdersConfig(countryCodeProvider.get());
  }

  public static OrdersModule_ProvideCountryOrdersConfigFactory create(
      Provider<CountryCode> countryCodeProvider) {
    return new OrdersModule_ProvideCountryOrdersConfigFactory(countryCodeProvider);
  }

  /**
   * A country with no map entry makes OrdersModule return null. This then throws
   * NullPointerException when the config is requested, not when the component is built.
   */
  public static CountryOrdersConfig provideCountryOrdersConfig(CountryCode countryCode) {
    return Preconditions.checkNotNull(OrdersModule.provideCountryOrdersConfig(countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
