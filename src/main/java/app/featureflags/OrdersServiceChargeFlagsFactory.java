/*
 * Builds OrdersServiceChargeFlags from the Feature.FeatureFactory. The provider is held unread
 * until get, which fetches the context on each call and passes it through newInstance to the
 * constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrdersServiceChargeFlagsFactory implements Factory<OrdersServiceChargeFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public OrdersServiceChargeFlagsFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersServiceChargeFlags get() {
    return newInstance(contextProvider.get());
  }

  public static OrdersServiceChargeFlagsFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new OrdersServiceChargeFlagsFactory(contextProvider);
  }

  /**
   * Takes the context directly for callers that have no provider.
   */
  public static OrdersServiceChargeFlags newInstance(Feature.FeatureFactory context) {
    return new OrdersServiceChargeFlags(context);
  }
}
