/*
 * Produces DealVariationMultipleBinder objects, each built around a MoneyFormatter. The factory
 * stores only a provider and asks it for the formatter inside get(), then constructs through
 * newInstance.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealVariationMultipleBinder_Factory implements Factory<DealVariationMultipleBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public DealVariationMultipleBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public DealVariationMultipleBinder get() {
    // Every call yields a separate binder, and any caching depends on the provider passed in.
    return newInstance(moneyFormatterProvider.get());
  }

  public static DealVariationMultipleBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new DealVariationMultipleBinder_Factory(moneyFormatterProvider);
  }

  /**
   * Direct construction path that skips the provider, usable when a formatter is already at hand.
   */
  public static DealVariationMultipleBinder newInstance(MoneyFormatter formatter) {
    return new DealVariationMultipleBinder(formatter);
  }
}
