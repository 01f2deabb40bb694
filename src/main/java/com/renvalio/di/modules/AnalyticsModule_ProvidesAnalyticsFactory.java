/*
 * Builds Analytics from a tag manager and a Firebase tracker by calling AnalyticsModule. The three
 * fields hold the module and the two dependency providers, and get() pulls one value from each
 * provider before the call. The class itself keeps no built instance, so each get() calls the
 * module again.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.gtm.GtmCustomTagManager;
import com.renvalio.analytics.trackers.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the one Analytics instance, built with the first tag manager and tracker given.
 */
public final class AnalyticsModule_ProvidesAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<GtmCustomTagManager> customTagManagerProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  public AnalyticsModule_ProvidesAnalyticsFactory(AnalyticsModule module, Provider<GtmCustomTagManager> customTagManagerProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.module = module;
    this.customTagManagerProvider = customTagManagerProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public Analytics get() {
    // Both providers are queried on every call, before the module method runs.
    return providesAnalytics(module, customTagManagerProvider.get(), firebaseTrackerProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create(AnalyticsModule module, Provider<GtmCustomTagManager> customTagManagerProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AnalyticsModule_ProvidesAnalyticsFactory(module, customTagManagerProvider, firebaseTrackerProvider);
  }

  public static Analytics providesAnalytics(AnalyticsModule instance, GtmCustomTagManager customTagManager, FirebaseTracker firebaseTracker) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAnalytics(customTagManager, firebaseTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
