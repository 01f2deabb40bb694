/*
 * Builds the Firebase analytics tool through AnalyticsModule from an SDK wrapper and a Firebase
 * tracker. get() asks each provider for a value and hands both to the static method, which calls
 * the module and rejects a null result. Other code can call the static method directly with values
 * it already holds.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.analyticstools.FirebaseAnalyticsTool;
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper;
import com.renvalio.analytics.trackers.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Firebase tag tool on each get().
 */
public final class AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory implements Factory<FirebaseAnalyticsTool> {
  private final AnalyticsModule module;

  private final Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  /**
   * Stores the module and the providers; nothing is read until get().
   */
  public AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory(AnalyticsModule module, Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    this.module = module;
    this.firebaseSdkWrapperProvider = firebaseSdkWrapperProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
  }

  @Override
  public FirebaseAnalyticsTool get() {
    // The wrapper is read before the tracker, and both reads happen on every call.
    return providesFirebaseAnalyticsTool(module, firebaseSdkWrapperProvider.get(), firebaseTrackerProvider.get());
  }

  public static AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory create(AnalyticsModule module, Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider, Provider<FirebaseTracker> firebaseTrackerProvider) {
    return new AnalyticsModule_ProvidesFirebaseAnalyticsToolFactory(module, firebaseSdkWrapperProvider, firebaseTrackerProvider);
  }

  public static FirebaseAnalyticsTool providesFirebaseAnalyticsTool(AnalyticsModule instance, FirebaseSdkWrapper firebaseSdkWrapper, FirebaseTracker firebaseTracker) {
    // A null tool throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesFirebaseAnalyticsTool(firebaseSdkWrapper, firebaseTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
