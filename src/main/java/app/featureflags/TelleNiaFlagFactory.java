package app.featureflags;

import app.flags.FeatureFlagManager;
import bs0.a_2;
import mp0.e_2;

public final class TelleNiaFlagFactory implements e_2<TelleNiaFlag> {
  private final a_2<Feature.FeatureFactory> contextProvider;

  private final a_2<FeatureFlagManager> flagManagerProvider;

  public TelleNiaFlagFactory(a_2<Feature.FeatureFactory> contextProvider,
      a_2<FeatureFlagManager> flagManagerProvider) {
    this.contextProvider = contextProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  /**
   * Takes a FeatureFlagManager directly as well as the context, whose own factory also receives
   * one. The two come from separate providers, read in argument order on every call.
   */
  @Override
  public TelleNiaFlag get() {
    return newInstance(contextProvider.get(), flagManagerProvider.get());
  }

  public static TelleNiaFlagFactory create(a_2<Feature.FeatureFactory> contextProvider,
      a_2<FeatureFlagManager> flagManagerProvider) {
    return new TelleNiaFlagFactory(contextProvider, flagManagerProvider);
  }

  public static TelleNiaFlag newInstance(Feature.FeatureFactory context,
      FeatureFlagManager flagManager) {
    return new TelleNiaFlag(context, flagManager);
  }
}
