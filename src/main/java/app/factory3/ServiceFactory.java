/*
 * Builds ServiceConfig objects from a FeatureConfig, a CoroutineContexts and a RemoteConfigTag.
 * get asks the three providers on every call, in the order feature, store, network, and hands the
 * results to newInstance. newInstance passes them to the ServiceConfig constructor in that same
 * order. create is a static route to the constructor and only stores the providers.
 */
package app.factory3;

import app.config.FeatureConfig;
import app.coroutines.CoroutineContexts;
import app.remoteconfig.RemoteConfigTag;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceFactory implements Factory<ServiceConfig> {
  private final Provider<FeatureConfig> featureProvider;

  private final Provider<CoroutineContexts> storeProvider;

  private final Provider<RemoteConfigTag> networkProvider;

  public ServiceFactory(Provider<FeatureConfig> featureProvider,
      Provider<CoroutineContexts> storeProvider, Provider<RemoteConfigTag> networkProvider) {
    this.featureProvider = featureProvider;
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ServiceConfig get() {
    // The three arguments have distinct types, so passing them to newInstance in the wrong order
    // would fail to compile rather than mix them up.
    return newInstance(featureProvider.get(), storeProvider.get(), networkProvider.get());
  }

  public static ServiceFactory create(Provider<FeatureConfig> featureProvider,
      Provider<CoroutineContexts> storeProvider, Provider<RemoteConfigTag> networkProvider) {
    return new ServiceFactory(featureProvider, storeProvider, networkProvider);
  }

  public static ServiceConfig newInstance(FeatureConfig feature, CoroutineContexts store,
      RemoteConfigTag network) {
    return new ServiceConfig(feature, store, network);
  }
}
