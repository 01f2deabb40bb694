/*
 * Creates ModifierHeaderBinder objects that need a MoneyFormatter and an Android Context. Both
 * come from providers held by the factory and are resolved only when get() runs, formatter first
 * and context second.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import android.content.Context;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifierHeaderBinder_Factory implements Factory<ModifierHeaderBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<Context> contextProvider;

  public ModifierHeaderBinder_Factory(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<Context> contextProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModifierHeaderBinder get() {
    // A fresh binder is built per call, using whatever the two providers return at that moment.
    return newInstance(
        moneyFormatterProvider.get(),
        contextProvider.get());
  }

  public static ModifierHeaderBinder_Factory create(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<Context> contextProvider) {
    return new ModifierHeaderBinder_Factory(moneyFormatterProvider, contextProvider);
  }

  /**
   * Argument order matches the constructor.
   */
  public static ModifierHeaderBinder newInstance(MoneyFormatter formatter, Context context) {
    return new ModifierHeaderBinder(formatter, context);
  }
}
