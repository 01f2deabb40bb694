/*
 * Builds ButtonsBinder objects for Dagger. The factory holds a MoneyFormatter provider, and get()
 * asks it for a formatter and passes that to the static newInstance, which calls the constructor.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonsBinder_Factory implements Factory<ButtonsBinder> {
  /**
   * A provider rather than a formatter is kept, so each get() call fetches the formatter at that
   * moment.
   */
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public ButtonsBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public ButtonsBinder get() {
    return newInstance(moneyFormatterProvider.get());
  }

  public static ButtonsBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new ButtonsBinder_Factory(moneyFormatterProvider);
  }

  public static ButtonsBinder newInstance(MoneyFormatter formatter) {
    return new ButtonsBinder(formatter);
  }
}
