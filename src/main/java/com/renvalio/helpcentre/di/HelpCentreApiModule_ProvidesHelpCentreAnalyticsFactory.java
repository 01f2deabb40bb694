/*
 * Supplies HelpCentreAnalytics to the Dagger graph by combining an EventLogger and a
 * ZopimAnalytics, each resolved from its provider on every get call. The two values go through the
 * static providesHelpCentreAnalytics into HelpCentreApiModule.INSTANCE, and a null result throws.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.analytics.ZopimAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreApiModule_ProvidesHelpCentreAnalyticsFactory implements Factory<HelpCentreAnalytics> {
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Among the factories here, HelpCentreApiModule_ProvidesZopimAnalyticsFactory is the one that
   * yields this type.
   */
  private final Provider<ZopimAnalytics> zopimAnalyticsProvider;

  public HelpCentreApiModule_ProvidesHelpCentreAnalyticsFactory(
      Provider<EventLogger> eventLoggerProvider, Provider<ZopimAnalytics> zopimAnalyticsProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.zopimAnalyticsProvider = zopimAnalyticsProvider;
  }

  @Override
  public HelpCentreAnalytics get() {
    // The event logger is resolved before the ZopimAnalytics, since Java evaluates arguments left
    // to right; if the first throws, the second is never requested.
    return providesHelpCentreAnalytics(eventLoggerProvider.get(), zopimAnalyticsProvider.get());
  }

  public static HelpCentreApiModule_ProvidesHelpCentreAnalyticsFactory create(
      Provider<EventLogger> eventLoggerProvider, Provider<ZopimAnalytics> zopimAnalyticsProvider) {
    return new HelpCentreApiModule_ProvidesHelpCentreAnalyticsFactory(eventLoggerProvider, zopimAnalyticsProvider);
  }

  public static HelpCentreAnalytics providesHelpCentreAnalytics(EventLogger eventLogger,
      ZopimAnalytics zopimAnalytics) {
    return Preconditions.checkNotNull(HelpCentreApiModule.INSTANCE.providesHelpCentreAnalytics(eventLogger, zopimAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
