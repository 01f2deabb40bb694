/*
 * Dagger factory for ModifierSingleBinder. It keeps a MoneyFormatter provider and, on each get(),
 * resolves a formatter and constructs a binder through newInstance.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifierSingleBinder_Factory implements Factory<ModifierSingleBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public ModifierSingleBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public ModifierSingleBinder get() {
    // The formatter is fetched here, not at factory construction, so the provider decides whether
    // it is shared.
    return newInstance(moneyFormatterProvider.get());
  }

  public static ModifierSingleBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    // Wraps the provider and does not invoke it.
    return new ModifierSingleBinder_Factory(moneyFormatterProvider);
  }

  public static ModifierSingleBinder newInstance(MoneyFormatter formatter) {
    return new ModifierSingleBinder(formatter);
  }
}
