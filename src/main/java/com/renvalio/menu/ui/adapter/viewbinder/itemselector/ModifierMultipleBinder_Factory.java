/*
 * Builds ModifierMultipleBinder objects from a single MoneyFormatter dependency. The stored
 * provider is queried on each get(), and the result is passed to newInstance for construction.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifierMultipleBinder_Factory implements Factory<ModifierMultipleBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public ModifierMultipleBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public ModifierMultipleBinder get() {
    // No instance is retained, so two calls give two binders.
    return newInstance(moneyFormatterProvider.get());
  }

  public static ModifierMultipleBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new ModifierMultipleBinder_Factory(moneyFormatterProvider);
  }

  /**
   * Builds directly from a formatter the caller already has, bypassing the provider.
   */
  public static ModifierMultipleBinder newInstance(MoneyFormatter formatter) {
    return new ModifierMultipleBinder(formatter);
  }
}
