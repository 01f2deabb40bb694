package app.featureflags;

import app.platform.PublishingPlatform;
import bs0.a_2;
import mp0.e_2;

public final class BraneNexFeatureFactory implements e_2<BraneNexFeature> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<BraneNexFeature.HuaweiFeature> firstProvider;

  private final a_2<BraneNexFeature.PlayStoreFeature> secondProvider;

  private final a_2<PublishingPlatform> platformProvider;

  public BraneNexFeatureFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<BraneNexFeature.HuaweiFeature> firstProvider,
      a_2<BraneNexFeature.PlayStoreFeature> secondProvider,
      a_2<PublishingPlatform> platformProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.platformProvider = platformProvider;
  }

  /**
   * All four providers are read on every call, left to right, so both the Huawei and the Play
   * Store features are obtained whatever the platform value is.
   */
  @Override
  public BraneNexFeature get() {
    return newInstance(contextProvider.get(), firstProvider.get(), secondProvider.get(), platformProvider.get());
  }

  public static BraneNexFeatureFactory create(
      a_2<Feature.FeatureFactory> contextProvider,
      a_2<BraneNexFeature.HuaweiFeature> firstProvider,
      a_2<BraneNexFeature.PlayStoreFeature> secondProvider,
      a_2<PublishingPlatform> platformProvider) {
    return new BraneNexFeatureFactory(contextProvider, firstProvider, secondProvider, platformProvider);
  }

  /**
   * Argument order matters: first is the Huawei feature and second the Play Store feature. Their
   * types differ, so swapping them does not compile.
   */
  public static BraneNexFeature newInstance(Feature.FeatureFactory context,
      BraneNexFeature.HuaweiFeature first, BraneNexFeature.PlayStoreFeature second,
      PublishingPlatform platform) {
    return new BraneNexFeature(context, first, second, platform);
  }
}
