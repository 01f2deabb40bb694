/*
 * Builds OrderItemBinder instances for Dagger from two Providers, one for the
 * OrderDisplayInfoProvider and one for the MoneyFormatter. create and the constructor only store
 * the Providers, so nothing is resolved until get runs.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import com.renvalio.orders.utils.OrderDisplayInfoProvider;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderItemBinder_Factory implements Factory<OrderItemBinder> {
  private final Provider<OrderDisplayInfoProvider> displayInfoProviderProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public OrderItemBinder_Factory(Provider<OrderDisplayInfoProvider> displayInfoProviderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.displayInfoProviderProvider = displayInfoProviderProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public OrderItemBinder get() {
    // Asks both Providers on every call and passes their values in constructor order. If either
    // Provider throws, no binder is created.
    return newInstance(displayInfoProviderProvider.get(), moneyFormatterProvider.get());
  }

  public static OrderItemBinder_Factory create(
      Provider<OrderDisplayInfoProvider> displayInfoProviderProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new OrderItemBinder_Factory(displayInfoProviderProvider, moneyFormatterProvider);
  }

  public static OrderItemBinder newInstance(OrderDisplayInfoProvider displayInfoProvider,
      MoneyFormatter moneyFormatter) {
    return new OrderItemBinder(displayInfoProvider, moneyFormatter);
  }
}
