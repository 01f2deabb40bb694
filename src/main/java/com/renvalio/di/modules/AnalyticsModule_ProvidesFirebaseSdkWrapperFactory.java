/*
 * Wraps the FirebaseAnalytics instance through AnalyticsModule. get() reads one FirebaseAnalytics
 * from its provider and passes it to the static method, which calls the module and rejects null.
 */
package com.renvalio.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps FirebaseAnalytics on each get().
 */
public final class AnalyticsModule_ProvidesFirebaseSdkWrapperFactory implements Factory<FirebaseSdkWrapper> {
  private final AnalyticsModule module;

  /**
   * Read on every get(), so the wrapped instance is whatever this provider returns at that moment.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Nothing is fetched at construction; the provider is read only in get().
   */
  public AnalyticsModule_ProvidesFirebaseSdkWrapperFactory(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseSdkWrapper get() {
    return providesFirebaseSdkWrapper(module, firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesFirebaseSdkWrapperFactory create(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_ProvidesFirebaseSdkWrapperFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseSdkWrapper providesFirebaseSdkWrapper(AnalyticsModule instance, FirebaseAnalytics firebaseAnalytics) {
    // Throws NullPointerException with this message if the module gives back null.
    return Preconditions.checkNotNull(instance.providesFirebaseSdkWrapper(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
