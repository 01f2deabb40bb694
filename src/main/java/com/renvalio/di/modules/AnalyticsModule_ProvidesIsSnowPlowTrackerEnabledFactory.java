/*
 * Derives an IsSnowPlowTrackerEnabled value from a SnowPlowTrackerFeature. It passes the feature
 * from its provider to providesIsSnowPlowTrackerEnabled on the held AnalyticsModule instance. Each
 * get() repeats the lookup, so the result reflects whatever the feature provider yields at that
 * moment. A null result becomes a NullPointerException.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.snowplowtracker.IsSnowPlowTrackerEnabled;
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory implements Factory<IsSnowPlowTrackerEnabled> {
  private final AnalyticsModule module;

  private final Provider<SnowPlowTrackerFeature> snowPlowTrackerFeatureProvider;

  public AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory(AnalyticsModule module,
      Provider<SnowPlowTrackerFeature> snowPlowTrackerFeatureProvider) {
    this.module = module;
    this.snowPlowTrackerFeatureProvider = snowPlowTrackerFeatureProvider;
  }

  /**
   * The feature is read from its provider on every call, not once at construction.
   */
  @Override public IsSnowPlowTrackerEnabled get() {
    return Preconditions.checkNotNull(
        module.providesIsSnowPlowTrackerEnabled(snowPlowTrackerFeatureProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory create(AnalyticsModule module,
      Provider<SnowPlowTrackerFeature> snowPlowTrackerFeatureProvider) {
    // Static entry point equivalent to the constructor.
    return new AnalyticsModule_ProvidesIsSnowPlowTrackerEnabledFactory(module, snowPlowTrackerFeatureProvider);
  }

  /** Proxies {@link AnalyticsModule#providesIsSnowPlowTrackerEnabled(SnowPlowTrackerFeature)}. */
  public static IsSnowPlowTrackerEnabled providesIsSnowPlowTrackerEnabled(AnalyticsModule instance,
      SnowPlowTrackerFeature snowPlowTrackerFeature) {
    // Lets a caller that already has the module and the feature skip the provider, with the same
    // null rule.
    return Preconditions.checkNotNull(
        instance.providesIsSnowPlowTrackerEnabled(snowPlowTrackerFeature),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
