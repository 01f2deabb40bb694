package app.featureflags;

import bs0.a_2;
import mp0.e_2;

public final class OrdersCourierMapPinFlagsFactory implements e_2<OrdersCourierMapPinFlags> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  public OrdersCourierMapPinFlagsFactory(a_2<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is consulted at call time, so each OrdersCourierMapPinFlags gets the current
   * FeatureFactory and not one captured earlier.
   */
  @Override
  public OrdersCourierMapPinFlags get() {
    return newInstance(contextProvider.get());
  }

  public static OrdersCourierMapPinFlagsFactory create(
      a_2<Feature.FeatureFactory> contextProvider) {
    return new OrdersCourierMapPinFlagsFactory(contextProvider);
  }

  public static OrdersCourierMapPinFlags newInstance(Feature.FeatureFactory context) {
    return new OrdersCourierMapPinFlags(context);
  }
}
