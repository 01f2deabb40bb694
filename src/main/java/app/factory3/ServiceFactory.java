package app.factory3;

import app.config.FeatureConfig;
import app.coroutines.CoroutineContexts;
import app.remoteconfig.RemoteConfigTag;
import bs0.a_2;
import mp0.e_2;

public final class ServiceFactory implements e_2<ServiceConfig> {
  private final a_2<FeatureConfig> featureProvider;

  private final a_2<CoroutineContexts> storeProvider;

  private final a_2<RemoteConfigTag> networkProvider;

  public ServiceFactory(a_2<FeatureConfig> featureProvider,
      a_2<CoroutineContexts> storeProvider, a_2<RemoteConfigTag> networkProvider) {
    this.featureProvider = featureProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * The providers are read left to right: feature, then store, then network. Each call builds a
   * separate ServiceConfig.
   */
  @Override
  public ServiceConfig get() {
    return newInstance(featureProvider.get(), storeProvider.get(), networkProvider.get());
  }

  public static ServiceFactory create(a_2<FeatureConfig> featureProvider,
      a_2<CoroutineContexts> storeProvider, a_2<RemoteConfigTag> networkProvider) {
    return new ServiceFactory(featureProvider, storeProvider, networkProvider);
  }

  /**
   * Callers that already hold all three values can build a ServiceConfig here without wrapping
   * them in providers.
   */
  public static ServiceConfig newInstance(FeatureConfig feature, CoroutineContexts store,
      RemoteConfigTag network) {
    return new ServiceConfig(feature, store, network);
  }
}
