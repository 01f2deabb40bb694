/*
 * Chooses the AndroidEventLogger through AnalyticsModule from the analytics flag and the Analytics
 * instance. get() reads both providers, and the static method passes the values on and rejects a
 * null result.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.base.AndroidEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Analytics as the AndroidEventLogger, or the no-op logger when analytics is disabled.
 */
public final class AnalyticsModule_ProvidesAndroidEventLoggerFactory implements Factory<AndroidEventLogger> {
  private final AnalyticsModule module;

  /**
   * Provides a boxed Boolean that is unboxed when passed to providesAndroidEventLogger, so a null
   * value would throw NullPointerException.
   */
  private final Provider<Boolean> enableAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AnalyticsModule_ProvidesAndroidEventLoggerFactory(AnalyticsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.enableAnalyticsProvider = enableAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AndroidEventLogger get() {
    // Analytics is fetched even when the flag is false, because both arguments are read before the
    // module decides.
    return providesAndroidEventLogger(module, enableAnalyticsProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesAndroidEventLoggerFactory create(AnalyticsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    return new AnalyticsModule_ProvidesAndroidEventLoggerFactory(module, enableAnalyticsProvider, analyticsProvider);
  }

  public static AndroidEventLogger providesAndroidEventLogger(AnalyticsModule instance, boolean enableAnalytics, Analytics analytics) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesAndroidEventLogger(enableAnalytics, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
