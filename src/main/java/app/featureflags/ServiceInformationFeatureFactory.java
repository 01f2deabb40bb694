package app.featureflags;

import app.environment.Environment;
import bs0.a_2;
import mp0.e_2;

public final class ServiceInformationFeatureFactory implements e_2<ServiceInformationFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<Environment> environmentProvider;

  public ServiceInformationFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  /**
   * The context is read first, then the environment, on every call. Each ServiceInformationFeature
   * keeps the pair it was built with, so a later environment change reaches only new instances.
   */
  @Override
  public ServiceInformationFeature get() {
    return newInstance(contextProvider.get(), environmentProvider.get());
  }

  public static ServiceInformationFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider, a_2<Environment> environmentProvider) {
    return new ServiceInformationFeatureFactory(contextProvider, environmentProvider);
  }

  public static ServiceInformationFeature newInstance(Feature.FeatureFactory context,
      Environment environment) {
    return new ServiceInformationFeature(context, environment);
  }
}
