/*
 * Builds the OrderEventLogger from the Activity, a TransactionEventFactory and an EventLogger by
 * delegating to NativePayFragmentModule.INSTANCE. get() resolves each provider in turn and hands
 * the values to the static method, which rejects a null result. The static method can be used on
 * its own when the three values already exist.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;

import com.renvalio.analytics.EventLogger;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger;
import com.renvalio.checkout.ui.nativepay.util.tracking.TransactionEventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_ProvidesOrderEventsLogger$checkout_ui_renvalioReleaseFactory implements Factory<OrderEventLogger> {
  private final Provider<Activity> activityProvider;

  private final Provider<TransactionEventFactory> transactionEventFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public NativePayFragmentModule_ProvidesOrderEventsLogger$checkout_ui_renvalioReleaseFactory(
      Provider<Activity> activityProvider,
      Provider<TransactionEventFactory> transactionEventFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.activityProvider = activityProvider;
    this.transactionEventFactoryProvider = transactionEventFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public OrderEventLogger get() {
    // Resolution order is Activity, then TransactionEventFactory, then EventLogger; a failure in
    // one stops the rest, and the providers are asked again on every call.
    return providesOrderEventsLogger$checkout_ui_renvalioRelease(activityProvider.get(), transactionEventFactoryProvider.get(), eventLoggerProvider.get());
  }

  public static NativePayFragmentModule_ProvidesOrderEventsLogger$checkout_ui_renvalioReleaseFactory create(
      Provider<Activity> activityProvider,
      Provider<TransactionEventFactory> transactionEventFactoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new NativePayFragmentModule_ProvidesOrderEventsLogger$checkout_ui_renvalioReleaseFactory(activityProvider, transactionEventFactoryProvider, eventLoggerProvider);
  }

  public static OrderEventLogger providesOrderEventsLogger$checkout_ui_renvalioRelease(
      Activity activity, TransactionEventFactory transactionEventFactory, EventLogger eventLogger) {
    // A null from the module fails here with NullPointerException carrying the message below,
    // rather than reaching code that uses the OrderEventLogger.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.providesOrderEventsLogger$checkout_ui_renvalioRelease(activity, transactionEventFactory, eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
