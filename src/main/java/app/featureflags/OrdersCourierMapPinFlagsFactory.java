/*
 * Builds OrdersCourierMapPinFlags from the Feature.FeatureFactory. The constructor and create
 * store the provider, and each get reads it once and sends the context through newInstance to the
 * flags' constructor.
 */
package app.featureflags;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrdersCourierMapPinFlagsFactory implements Factory<OrdersCourierMapPinFlags> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  public OrdersCourierMapPinFlagsFactory(Provider<Feature.FeatureFactory> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersCourierMapPinFlags get() {
    return newInstance(contextProvider.get());
  }

  public static OrdersCourierMapPinFlagsFactory create(
      Provider<Feature.FeatureFactory> contextProvider) {
    return new OrdersCourierMapPinFlagsFactory(contextProvider);
  }

  /**
   * Usable without a provider when the context is known.
   */
  public static OrdersCourierMapPinFlags newInstance(Feature.FeatureFactory context) {
    return new OrdersCourierMapPinFlags(context);
  }
}
