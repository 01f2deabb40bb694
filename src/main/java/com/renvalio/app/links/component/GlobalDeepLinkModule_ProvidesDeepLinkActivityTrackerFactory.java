/*
 * Dagger factory that makes a DeepLinkActivityTracker by passing an Analytics from its provider to
 * GlobalDeepLinkModule.createActivityTracker; get() and the static helper share that path.
 */
package com.renvalio.app.links.component;

import com.renvalio.analytics.Analytics;
import com.renvalio.links.tracking.DeepLinkActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDeepLinkModule_ProvidesDeepLinkActivityTrackerFactory implements Factory<DeepLinkActivityTracker> {
  private final GlobalDeepLinkModule module;

  private final Provider<Analytics> analyticsProvider;

  public GlobalDeepLinkModule_ProvidesDeepLinkActivityTrackerFactory(
      GlobalDeepLinkModule module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeepLinkActivityTracker get() {
    // The Analytics is fetched from its provider on each get(), not once at construction.
    return providesDeepLinkActivityTracker(module, analyticsProvider.get());
  }

  public static GlobalDeepLinkModule_ProvidesDeepLinkActivityTrackerFactory create(
      GlobalDeepLinkModule module, Provider<Analytics> analyticsProvider) {
    return new GlobalDeepLinkModule_ProvidesDeepLinkActivityTrackerFactory(module, analyticsProvider);
  }

  public static DeepLinkActivityTracker providesDeepLinkActivityTracker(GlobalDeepLinkModule instance,
      Analytics analytics) {
    // checkNotNull turns a null tracker into a NullPointerException carrying this message, so null
    // is never injected.
    return Preconditions.checkNotNull(instance.createActivityTracker(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
