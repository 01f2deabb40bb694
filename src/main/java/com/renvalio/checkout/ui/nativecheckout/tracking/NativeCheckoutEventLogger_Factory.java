/*
 * Builds NativeCheckoutEventLogger instances from an EventLogger and a FormEventTracker supplied
 * by Providers. Every get() resolves both Providers and constructs a new logger, so this factory
 * never reuses one. newInstance builds a logger from already-resolved values without needing a
 * factory object.
 */
package com.renvalio.checkout.ui.nativecheckout.tracking;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.form.FormEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeCheckoutEventLogger_Factory implements Factory<NativeCheckoutEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<FormEventTracker> formEventTrackerProvider;

  public NativeCheckoutEventLogger_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<FormEventTracker> formEventTrackerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.formEventTrackerProvider = formEventTrackerProvider;
  }

  @Override
  public NativeCheckoutEventLogger get() {
    // EventLogger is resolved before FormEventTracker because Java evaluates arguments left to
    // right.
    return newInstance(eventLoggerProvider.get(), formEventTrackerProvider.get());
  }

  public static NativeCheckoutEventLogger_Factory create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<FormEventTracker> formEventTrackerProvider) {
    return new NativeCheckoutEventLogger_Factory(eventLoggerProvider, formEventTrackerProvider);
  }

  public static NativeCheckoutEventLogger newInstance(EventLogger eventLogger,
      FormEventTracker formEventTracker) {
    return new NativeCheckoutEventLogger(eventLogger, formEventTracker);
  }
}
