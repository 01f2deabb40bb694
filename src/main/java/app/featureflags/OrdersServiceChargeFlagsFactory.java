package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class OrdersServiceChargeFlagsFactory implements e_2<OrdersServiceChargeFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public OrdersServiceChargeFlagsFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new OrdersServiceChargeFlags per call, reading the context provider afresh each time
   * instead of storing one FeatureFactory.
   */
  @Override
  public OrdersServiceChargeFlags get() {
    return newInstance(contextProvider.get());
  }

  public static OrdersServiceChargeFlagsFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new OrdersServiceChargeFlagsFactory(contextProvider);
  }

  public static OrdersServiceChargeFlags newInstance(Feature.FeatureFactory context) {
    return new OrdersServiceChargeFlags(context);
  }
}
