/*
 * Adapts the module's event logger method to Dagger's Factory interface. get() pulls a Boolean
 * flag and an Analytics from their providers. It then passes both, with the stored module, to the
 * static method, which calls the module and rejects a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Analytics as the EventLogger, or the no-op logger when analytics is disabled.
 */
public final class EventsModule_ProvidesEventLoggerFactory implements Factory<EventLogger> {
  private final EventsModule module;

  /**
   * This value is unboxed when passed to the boolean parameter, so a null Boolean from this
   * provider throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> enableAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  public EventsModule_ProvidesEventLoggerFactory(EventsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.enableAnalyticsProvider = enableAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventLogger get() {
    // Java evaluates arguments left to right, so the flag is read first, and the Analytics is
    // resolved whatever the flag's value.
    return providesEventLogger(module, enableAnalyticsProvider.get(), analyticsProvider.get());
  }

  public static EventsModule_ProvidesEventLoggerFactory create(EventsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Analytics> analyticsProvider) {
    return new EventsModule_ProvidesEventLoggerFactory(module, enableAnalyticsProvider, analyticsProvider);
  }

  public static EventLogger providesEventLogger(EventsModule instance, boolean enableAnalytics, Analytics analytics) {
    return Preconditions.checkNotNull(instance.providesEventLogger(enableAnalytics, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
