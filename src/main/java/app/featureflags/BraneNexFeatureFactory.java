/*
 * Builds BraneNexFeature from four inputs: the Feature.FeatureFactory, a HuaweiFeature, a
 * PlayStoreFeature and a PublishingPlatform. HuaweiFeatureFactory and PlayStoreFeatureFactory
 * produce those second and third inputs, each from its own context and MobileServicesChecker. The
 * constructor and create only store the four providers; get asks them in order context, first,
 * second, platform and passes the results positionally to newInstance.
 */
package app.featureflags;

import config.PublishingPlatform;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BraneNexFeatureFactory implements Factory<BraneNexFeature> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  private final Provider<BraneNexFeature.HuaweiFeature> firstProvider;

  private final Provider<BraneNexFeature.PlayStoreFeature> secondProvider;

  private final Provider<PublishingPlatform> platformProvider;

  public BraneNexFeatureFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<BraneNexFeature.HuaweiFeature> firstProvider,
      Provider<BraneNexFeature.PlayStoreFeature> secondProvider,
      Provider<PublishingPlatform> platformProvider) {
    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public BraneNexFeature get() {
    // The first and second inputs have different types, so the Huawei and PlayStore values cannot
    // be swapped here without a compile error.
    return newInstance(contextProvider.get(), firstProvider.get(), secondProvider.get(), platformProvider.get());
  }

  public static BraneNexFeatureFactory create(
      Provider<Feature.FeatureFactory> contextProvider,
      Provider<BraneNexFeature.HuaweiFeature> firstProvider,
      Provider<BraneNexFeature.PlayStoreFeature> secondProvider,
      Provider<PublishingPlatform> platformProvider) {
    return new BraneNexFeatureFactory(contextProvider, firstProvider, secondProvider, platformProvider);
  }

  /**
   * Argument order matches the BraneNexFeature constructor's: context, Huawei feature, PlayStore
   * feature, platform.
   */
  public static BraneNexFeature newInstance(Feature.FeatureFactory context,
      BraneNexFeature.HuaweiFeature first, BraneNexFeature.PlayStoreFeature second,
      PublishingPlatform platform) {
    return new BraneNexFeature(context, first, second, platform);
  }
}
