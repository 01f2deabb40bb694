/*
 * Produces CardAnalytics from an EventLogger through OffersAnalyticsModule's INSTANCE. It can act
 * as a provider wrapping an EventLogger provider, or callers such as DaggerOffersComponent can
 * invoke the static method directly.
 */
package com.renvalio.offers.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.offers.analytics.CardAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OffersAnalyticsModule_ProvideOffersAnalyticsFactory implements Factory<CardAnalytics> {
  private final Provider<EventLogger> eventLoggerProvider;

  public OffersAnalyticsModule_ProvideOffersAnalyticsFactory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public CardAnalytics get() {
    // Asks the event logger provider on every call and runs the module method again; nothing is
    // cached, and a null result throws a NullPointerException.
    return provideOffersAnalytics(eventLoggerProvider.get());
  }

  public static OffersAnalyticsModule_ProvideOffersAnalyticsFactory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new OffersAnalyticsModule_ProvideOffersAnalyticsFactory(eventLoggerProvider);
  }

  public static CardAnalytics provideOffersAnalytics(EventLogger eventLogger) {
    return Preconditions.checkNotNull(OffersAnalyticsModule.INSTANCE.provideOffersAnalytics(eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
