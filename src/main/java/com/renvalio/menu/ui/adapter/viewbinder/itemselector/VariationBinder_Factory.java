/*
 * Creates VariationBinder objects, each given a MoneyFormatter. The factory keeps the formatter's
 * provider and resolves it on every get() call before constructing through newInstance.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariationBinder_Factory implements Factory<VariationBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public VariationBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public VariationBinder get() {
    // Constructs a new binder each time, because this factory holds no cached instance.
    return newInstance(moneyFormatterProvider.get());
  }

  public static VariationBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new VariationBinder_Factory(moneyFormatterProvider);
  }

  public static VariationBinder newInstance(MoneyFormatter formatter) {
    return new VariationBinder(formatter);
  }
}
