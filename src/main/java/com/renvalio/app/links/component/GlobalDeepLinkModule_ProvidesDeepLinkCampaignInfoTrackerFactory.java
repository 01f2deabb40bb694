/*
 * Exposes the module's campaign-info-tracker method in two forms: a Provider-backed Factory whose
 * get() fetches analytics on each call, and a static method that takes analytics directly. Both
 * reject a null result with a NullPointerException.
 */
package com.renvalio.app.links.component;

import com.renvalio.analytics.Analytics;
import com.renvalio.links.tracking.DeepLinkCampaignInfoTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDeepLinkModule_ProvidesDeepLinkCampaignInfoTrackerFactory implements Factory<DeepLinkCampaignInfoTracker> {
  private final GlobalDeepLinkModule module;

  private final Provider<Analytics> analyticsProvider;

  public GlobalDeepLinkModule_ProvidesDeepLinkCampaignInfoTrackerFactory(
      GlobalDeepLinkModule module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeepLinkCampaignInfoTracker get() {
    // Each get() returns a new tracker, because the module constructs one per call.
    return Preconditions.checkNotNull(module.createCampaignInfoTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalDeepLinkModule_ProvidesDeepLinkCampaignInfoTrackerFactory create(
      GlobalDeepLinkModule module, Provider<Analytics> analyticsProvider) {
    return new GlobalDeepLinkModule_ProvidesDeepLinkCampaignInfoTrackerFactory(module, analyticsProvider);
  }

  /**
   * The component calls this form, passing analytics it has already null-checked.
   */
  public static DeepLinkCampaignInfoTracker providesDeepLinkCampaignInfoTracker(GlobalDeepLinkModule instance,
      Analytics analytics) {
    return Preconditions.checkNotNull(instance.createCampaignInfoTracker(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
