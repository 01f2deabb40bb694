/*
 * Supplies DealVariationBinder objects through Dagger's Factory interface. At each get() call it
 * resolves a MoneyFormatter from the held provider and hands it to newInstance.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealVariationBinder_Factory implements Factory<DealVariationBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public DealVariationBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public DealVariationBinder get() {
    // Each call constructs a new binder, because this factory caches no instance.
    return newInstance(moneyFormatterProvider.get());
  }

  /**
   * Static entry point that wraps the given provider without calling it.
   */
  public static DealVariationBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new DealVariationBinder_Factory(moneyFormatterProvider);
  }

  public static DealVariationBinder newInstance(MoneyFormatter formatter) {
    return new DealVariationBinder(formatter);
  }
}
