/*
 * Builds the FirebaseTracker through AnalyticsModule over an SDK wrapper. get() reads the wrapper
 * provider and passes the value to the static method, which calls the module and rejects null.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper;
import com.renvalio.analytics.trackers.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the one FirebaseTracker.
 */
public final class AnalyticsModule_ProvidesFirebaseTrackerFactory implements Factory<FirebaseTracker> {
  private final AnalyticsModule module;

  private final Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider;

  /**
   * Only stores its arguments; nothing is built here.
   */
  public AnalyticsModule_ProvidesFirebaseTrackerFactory(AnalyticsModule module, Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider) {
    this.module = module;
    this.firebaseSdkWrapperProvider = firebaseSdkWrapperProvider;
  }

  @Override
  public FirebaseTracker get() {
    // This class holds no built tracker, so every call reads the wrapper provider and calls the
    // module afresh.
    return providesFirebaseTracker(module, firebaseSdkWrapperProvider.get());
  }

  public static AnalyticsModule_ProvidesFirebaseTrackerFactory create(AnalyticsModule module, Provider<FirebaseSdkWrapper> firebaseSdkWrapperProvider) {
    return new AnalyticsModule_ProvidesFirebaseTrackerFactory(module, firebaseSdkWrapperProvider);
  }

  public static FirebaseTracker providesFirebaseTracker(AnalyticsModule instance, FirebaseSdkWrapper firebaseSdkWrapper) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFirebaseTracker(firebaseSdkWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
