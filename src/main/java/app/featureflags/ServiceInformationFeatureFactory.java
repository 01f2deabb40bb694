/*
 * Builds ServiceInformationFeature from the Feature.FeatureFactory and an Environment. The
 * constructor and create store both providers unread. Each get reads the context provider, then
 * the environment provider, and newInstance passes both to the feature's constructor in that
 * order.
 */
package app.featureflags;

import environment.Environment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceInformationFeatureFactory implements Factory<ServiceInformationFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * Supplies the Environment that each ServiceInformationFeature receives as its second
   * constructor argument.
   */
  private final Provider<Environment> environmentProvider;

  public ServiceInformationFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ServiceInformationFeature get() {
    return newInstance(contextProvider.get(), environmentProvider.get());
  }

  public static ServiceInformationFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider, Provider<Environment> environmentProvider) {
    return new ServiceInformationFeatureFactory(contextProvider, environmentProvider);
  }

  /**
   * Takes both values directly, so callers can bypass the providers.
   */
  public static ServiceInformationFeature newInstance(Feature.FeatureFactory context,
      Environment environment) {
    return new ServiceInformationFeature(context, environment);
  }
}
