/*
 * Builds OrderDueTimeBandHelper objects from an OrdersDateTimeResolver and two feature objects,
 * OrdersTimeBandsPostAcceptFeature and CheckoutDeliveryTimeBandsFeature. The providers are held
 * unresolved until get(), which fetches the resolver first and then the two features. It hands all
 * three to newInstance for the helper's constructor. The same helper type is one of the inputs of
 * NewOrderDisplayInfoProvider_Factory in this package.
 */
package com.renvalio.ordersapi.utils;

import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature;
import com.renvalio.experiment.fullstack.OrdersTimeBandsPostAcceptFeature;
import com.renvalio.utilities.formatting.OrdersDateTimeResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDueTimeBandHelper_Factory implements Factory<OrderDueTimeBandHelper> {
  private final Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider;

  private final Provider<OrdersTimeBandsPostAcceptFeature> ordersTimeBandsPostAcceptFeatureProvider;

  private final Provider<CheckoutDeliveryTimeBandsFeature> checkoutDeliveryTimeBandsFeatureProvider;

  public OrderDueTimeBandHelper_Factory(
      Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider,
      Provider<OrdersTimeBandsPostAcceptFeature> ordersTimeBandsPostAcceptFeatureProvider,
      Provider<CheckoutDeliveryTimeBandsFeature> checkoutDeliveryTimeBandsFeatureProvider) {
    this.ordersDateTimeResolverProvider = ordersDateTimeResolverProvider;
    this.ordersTimeBandsPostAcceptFeatureProvider = ordersTimeBandsPostAcceptFeatureProvider;
    this.checkoutDeliveryTimeBandsFeatureProvider = checkoutDeliveryTimeBandsFeatureProvider;
  }

  @Override
  public OrderDueTimeBandHelper get() {
    // Every get() resolves all three providers afresh and returns a new helper. If an earlier
    // provider throws, the later ones are never asked.
    return newInstance(ordersDateTimeResolverProvider.get(), ordersTimeBandsPostAcceptFeatureProvider.get(), checkoutDeliveryTimeBandsFeatureProvider.get());
  }

  public static OrderDueTimeBandHelper_Factory create(
      Provider<OrdersDateTimeResolver> ordersDateTimeResolverProvider,
      Provider<OrdersTimeBandsPostAcceptFeature> ordersTimeBandsPostAcceptFeatureProvider,
      Provider<CheckoutDeliveryTimeBandsFeature> checkoutDeliveryTimeBandsFeatureProvider) {
    return new OrderDueTimeBandHelper_Factory(ordersDateTimeResolverProvider, ordersTimeBandsPostAcceptFeatureProvider, checkoutDeliveryTimeBandsFeatureProvider);
  }

  public static OrderDueTimeBandHelper newInstance(OrdersDateTimeResolver ordersDateTimeResolver,
      OrdersTimeBandsPostAcceptFeature ordersTimeBandsPostAcceptFeature,
      CheckoutDeliveryTimeBandsFeature checkoutDeliveryTimeBandsFeature) {
    // Parameters follow the constructor's order, and the two feature types differ, so swapping
    // them would fail to compile.
    return new OrderDueTimeBandHelper(ordersDateTimeResolver, ordersTimeBandsPostAcceptFeature, checkoutDeliveryTimeBandsFeature);
  }
}
