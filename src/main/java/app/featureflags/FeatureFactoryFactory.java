/*
 * Builds the Feature.FeatureFactory from a FeatureCache, a FeatureFlagManager and a
 * RemoteConfigTag. All the other factories in this package except ModelFpProvider take that object
 * as their context input. get reads the three providers in order cache, manager, network on each
 * call and passes the results to newInstance, which calls the nested FeatureFactory constructor.
 */
package app.featureflags;

import app.featurecache.FeatureCache;
import app.flagmanagement.FeatureFlagManager;
import app.featuremanagement.RemoteConfigTag;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeatureFactoryFactory implements Factory<Feature.FeatureFactory> {
  private final Provider<FeatureCache> featureCacheProvider;

  /**
   * FeatureFlagManager here comes from app.flagmanagement, not from the flagmanager package that
   * TelleNiaFlagFactory imports.
   */
  private final Provider<FeatureFlagManager> flagManagerProvider;

  /**
   * RemoteConfigTag here is app.featuremanagement's type, not the app.remoteconfig one that
   * ServiceFactory uses.
   */
  private final Provider<RemoteConfigTag> networkProvider;

  public FeatureFactoryFactory(Provider<FeatureCache> featureCacheProvider,
      Provider<FeatureFlagManager> flagManagerProvider, Provider<RemoteConfigTag> networkProvider) {
    this.featureCacheProvider = featureCacheProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public Feature.FeatureFactory get() {
    return newInstance(featureCacheProvider.get(), flagManagerProvider.get(),
        networkProvider.get());
  }

  public static FeatureFactoryFactory create(Provider<FeatureCache> featureCacheProvider,
      Provider<FeatureFlagManager> flagManagerProvider, Provider<RemoteConfigTag> networkProvider) {
    return new FeatureFactoryFactory(featureCacheProvider, flagManagerProvider, networkProvider);
  }

  public static Feature.FeatureFactory newInstance(FeatureCache featureCache,
      FeatureFlagManager flagManager, RemoteConfigTag network) {
    return new Feature.FeatureFactory(featureCache, flagManager, network);
  }
}
