/*
 * Dagger Factory for OrderStatusHeaderBinder, which needs a display-info provider and three
 * feature objects. get() resolves all four providers on each call and passes the values to
 * newInstance, create() only stores the providers, and newInstance() calls the constructor
 * directly. The four arguments move together in one fixed order across the constructor, create(),
 * get() and newInstance().
 */
package com.renvalio.orders.ui.orderdetails.binders;

import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.experiment.fullstack.OrdersEtaInThePastFeature;
import com.renvalio.experiment.fullstack.OrdersVoucherMessageFeature;
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusHeaderBinder_Factory implements Factory<OrderStatusHeaderBinder> {
  /**
   * Kept as a Provider, not a value, so resolution is deferred until get() and repeated on every
   * call.
   */
  private final Provider<NewOrderDisplayInfoProvider> displayInfoProvider;

  private final Provider<OrdersEtaInThePastFeature> etaInThePastFeatureProvider;

  private final Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider;

  private final Provider<OrdersVoucherMessageFeature> voucherMessageFeatureProvider;

  public OrderStatusHeaderBinder_Factory(
      Provider<NewOrderDisplayInfoProvider> displayInfoProvider,
      Provider<OrdersEtaInThePastFeature> etaInThePastFeatureProvider,
      Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider,
      Provider<OrdersVoucherMessageFeature> voucherMessageFeatureProvider) {
    this.displayInfoProvider = displayInfoProvider;
    this.etaInThePastFeatureProvider = etaInThePastFeatureProvider;
    this.cancelledSubStatusFeatureProvider = cancelledSubStatusFeatureProvider;
    this.voucherMessageFeatureProvider = voucherMessageFeatureProvider;
  }

  @Override
  public OrderStatusHeaderBinder get() {
    // Arguments must stay in the binder constructor's parameter order; the three feature
    // parameters have distinct types, so a swap among them would not compile, but a change in the
    // binder constructor requires matching edits here, in create() and in newInstance().
    return newInstance(displayInfoProvider.get(), etaInThePastFeatureProvider.get(), cancelledSubStatusFeatureProvider.get(), voucherMessageFeatureProvider.get());
  }

  public static OrderStatusHeaderBinder_Factory create(
      Provider<NewOrderDisplayInfoProvider> displayInfoProvider,
      Provider<OrdersEtaInThePastFeature> etaInThePastFeatureProvider,
      Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider,
      Provider<OrdersVoucherMessageFeature> voucherMessageFeatureProvider) {
    // Only stores the providers; none is called until get(), so building the factory triggers no
    // dependency creation.
    return new OrderStatusHeaderBinder_Factory(displayInfoProvider, etaInThePastFeatureProvider, cancelledSubStatusFeatureProvider, voucherMessageFeatureProvider);
  }

  public static OrderStatusHeaderBinder newInstance(
      NewOrderDisplayInfoProvider displayInfoProvider,
      OrdersEtaInThePastFeature etaInThePastFeature,
      OrdersCancelledSubStatusFeature cancelledSubStatusFeature,
      OrdersVoucherMessageFeature voucherMessageFeature) {
    // Takes resolved values, letting callers that already hold the dependencies skip the providers
    // entirely.
    return new OrderStatusHeaderBinder(displayInfoProvider, etaInThePastFeature, cancelledSubStatusFeature, voucherMessageFeature);
  }
}
