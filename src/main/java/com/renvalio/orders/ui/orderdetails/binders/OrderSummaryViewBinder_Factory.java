/*
 * Dagger Factory that makes a new OrderSummaryViewBinder on each get(), supplying the
 * MoneyFormatter its provider returns at that moment; create() only wraps the provider.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSummaryViewBinder_Factory implements Factory<OrderSummaryViewBinder> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public OrderSummaryViewBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public OrderSummaryViewBinder get() {
    // Calls the provider on every call; whether the formatter is shared follows the provider's
    // scope.
    return newInstance(moneyFormatterProvider.get());
  }

  public static OrderSummaryViewBinder_Factory create(
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new OrderSummaryViewBinder_Factory(moneyFormatterProvider);
  }

  public static OrderSummaryViewBinder newInstance(MoneyFormatter moneyFormatter) {
    return new OrderSummaryViewBinder(moneyFormatter);
  }
}
