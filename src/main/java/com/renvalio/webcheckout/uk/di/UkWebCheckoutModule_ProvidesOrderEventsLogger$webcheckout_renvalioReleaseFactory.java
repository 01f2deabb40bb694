/*
 * Builds an OrderEventLogger from three inputs: an Activity, a TransactionEventFactory and an
 * EventLogger. Each get() resolves all three from their providers and passes them, in that order,
 * to UkWebCheckoutModule's provider method. That method's result is null-checked before it is
 * returned. The static method performs the same construction for a caller that already holds the
 * three objects, and no logger is kept between calls.
 */
package com.renvalio.webcheckout.uk.di;

import android.app.Activity;

import com.renvalio.analytics.EventLogger;
import com.renvalio.webcheckout.uk.OrderEventLogger;
import com.renvalio.webcheckout.uk.TransactionEventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UkWebCheckoutModule_ProvidesOrderEventsLogger$webcheckout_renvalioReleaseFactory implements Factory<OrderEventLogger> {
  private final Provider<Activity> activityProvider;

  /**
   * Matches the type that the TransactionEventFactory factory in this package supplies.
   */
  private final Provider<TransactionEventFactory> transactionEventFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public UkWebCheckoutModule_ProvidesOrderEventsLogger$webcheckout_renvalioReleaseFactory(
      Provider<Activity> activityProvider,
      Provider<TransactionEventFactory> transactionEventFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.activityProvider = activityProvider;
    this.transactionEventFactoryProvider = transactionEventFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OrderEventLogger get() {
    // Java evaluates arguments left to right, so the Activity is resolved first and the
    // EventLogger last. If an earlier provider throws, the later ones are never asked.
    return providesOrderEventsLogger$webcheckout_renvalioRelease(activityProvider.get(), transactionEventFactoryProvider.get(), eventLoggerProvider.get());
  }

  public static UkWebCheckoutModule_ProvidesOrderEventsLogger$webcheckout_renvalioReleaseFactory create(
      Provider<Activity> activityProvider,
      Provider<TransactionEventFactory> transactionEventFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new UkWebCheckoutModule_ProvidesOrderEventsLogger$webcheckout_renvalioReleaseFactory(activityProvider, transactionEventFactoryProvider, eventLoggerProvider);
  }

  public static OrderEventLogger providesOrderEventsLogger$webcheckout_renvalioRelease(
      Activity activity, TransactionEventFactory transactionEventFactory, EventLogger eventLogger) {
    return Preconditions.checkNotNull(UkWebCheckoutModule.providesOrderEventsLogger$webcheckout_renvalioRelease(activity, transactionEventFactory, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
