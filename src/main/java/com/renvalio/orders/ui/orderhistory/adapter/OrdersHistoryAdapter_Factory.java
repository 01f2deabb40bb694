/*
 * Builds OrdersHistoryAdapter instances for Dagger by pulling each of the adapter's five
 * constructor dependencies from its own Provider. get() asks every provider afresh on each call
 * and passes the results to newInstance, so whether dependencies are shared depends on how the
 * providers are scoped. create and newInstance are static entry points: the first wraps providers,
 * the second takes values that are already built.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersHistoryAdapter_Factory implements Factory<OrdersHistoryAdapter> {
  private final Provider<OrderItemBinder> orderItemBinderProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boom> boomProvider;

  private final Provider<OrderHistoryDiffCallback> diffCallbackProvider;

  private final Provider<GlazeOrderHistoryFeature> featureProvider;

  public OrdersHistoryAdapter_Factory(Provider<OrderItemBinder> orderItemBinderProvider,
      Provider<Picasso> picassoProvider, Provider<Boom> boomProvider,
      Provider<OrderHistoryDiffCallback> diffCallbackProvider,
      Provider<GlazeOrderHistoryFeature> featureProvider) {
    this.orderItemBinderProvider = orderItemBinderProvider;
    this.picassoProvider = picassoProvider;
    this.boomProvider = boomProvider;
    this.diffCallbackProvider = diffCallbackProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public OrdersHistoryAdapter get() {
    // Each call builds a new adapter, and the providers are queried in constructor argument order.
    return newInstance(orderItemBinderProvider.get(), picassoProvider.get(), boomProvider.get(), diffCallbackProvider.get(), featureProvider.get());
  }

  public static OrdersHistoryAdapter_Factory create(
      Provider<OrderItemBinder> orderItemBinderProvider, Provider<Picasso> picassoProvider,
      Provider<Boom> boomProvider, Provider<OrderHistoryDiffCallback> diffCallbackProvider,
      Provider<GlazeOrderHistoryFeature> featureProvider) {
    return new OrdersHistoryAdapter_Factory(orderItemBinderProvider, picassoProvider, boomProvider, diffCallbackProvider, featureProvider);
  }

  /**
   * Lets callers that already hold the dependencies build an adapter without going through
   * providers.
   */
  public static OrdersHistoryAdapter newInstance(OrderItemBinder orderItemBinder, Picasso picasso,
      Boom boom, OrderHistoryDiffCallback diffCallback, GlazeOrderHistoryFeature feature) {
    return new OrdersHistoryAdapter(orderItemBinder, picasso, boom, diffCallback, feature);
  }
}
