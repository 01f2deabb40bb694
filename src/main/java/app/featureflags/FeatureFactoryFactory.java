package app.featureflags;

import app.featurecache.FeatureCache;
import app.flags.FeatureFlagManager;
import app.remoteconfig.RemoteConfigTag;
import bs0.a_2;
import mp0.e_2;

/**
 * The feature factories in this package take a Feature.FeatureFactory as their first input; this
 * class builds that value from the cache, flag manager and remote config tag.
 */
public final class FeatureFactoryFactory implements e_2<Feature.FeatureFactory> {
  private final a_2<FeatureCache> featureCacheProvider;

  private final a_2<FeatureFlagManager> flagManagerProvider;

  private final a_2<RemoteConfigTag> networkProvider;

  public FeatureFactoryFactory(a_2<FeatureCache> featureCacheProvider,
      a_2<FeatureFlagManager> flagManagerProvider, a_2<RemoteConfigTag> networkProvider) {
    this.featureCacheProvider = featureCacheProvider;
    this.flagManagerProvider = flagManagerProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Each call constructs a new Feature.FeatureFactory, reading the three providers in argument
   * order.
   */
  @Override
  public Feature.FeatureFactory get() {
    return newInstance(featureCacheProvider.get(), flagManagerProvider.get(),
        networkProvider.get());
  }

  public static FeatureFactoryFactory create(a_2<FeatureCache> featureCacheProvider,
      a_2<FeatureFlagManager> flagManagerProvider, a_2<RemoteConfigTag> networkProvider) {
    return new FeatureFactoryFactory(featureCacheProvider, flagManagerProvider, networkProvider);
  }

  public static Feature.FeatureFactory newInstance(FeatureCache featureCache,
      FeatureFlagManager flagManager, RemoteConfigTag network) {
    return new Feature.FeatureFactory(featureCache, flagManager, network);
  }
}
