/*
 * Builds TelleNiaFlag from the Feature.FeatureFactory and a FeatureFlagManager. get reads the
 * context provider and then the manager provider on each call and passes both to newInstance.
 * newInstance calls the flag's constructor with them in that order.
 */
package app.featureflags;

import flagmanager.FeatureFlagManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class TelleNiaFlagFactory implements Factory<TelleNiaFlag> {
  private final Provider<Feature.FeatureFactory> contextProvider;

  /**
   * This FeatureFlagManager is the flagmanager package's type, not the app.flagmanagement one that
   * FeatureFactoryFactory passes into Feature.FeatureFactory.
   */
  private final Provider<FeatureFlagManager> flagManagerProvider;

  public TelleNiaFlagFactory(Provider<Feature.FeatureFactory> contextProvider,
      Provider<FeatureFlagManager> flagManagerProvider) {
    this.contextProvider = contextProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public TelleNiaFlag get() {
    return newInstance(contextProvider.get(), flagManagerProvider.get());
  }

  public static TelleNiaFlagFactory create(Provider<Feature.FeatureFactory> contextProvider,
      Provider<FeatureFlagManager> flagManagerProvider) {
    return new TelleNiaFlagFactory(contextProvider, flagManagerProvider);
  }

  /**
   * Usable directly when both the context and the manager are already available.
   */
  public static TelleNiaFlag newInstance(Feature.FeatureFactory context,
      FeatureFlagManager flagManager) {
    return new TelleNiaFlag(context, flagManager);
  }
}
