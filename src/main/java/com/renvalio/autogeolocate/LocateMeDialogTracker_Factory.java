/*
 * Creates LocateMeDialogTracker objects for Dagger, giving each one a logger pulled from the
 * EventLogger provider when get() runs.
 */
package com.renvalio.autogeolocate;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateMeDialogTracker_Factory implements Factory<LocateMeDialogTracker> {
  private final Provider<EventLogger> loggerProvider;

  public LocateMeDialogTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocateMeDialogTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static LocateMeDialogTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new LocateMeDialogTracker_Factory(loggerProvider);
  }

  /**
   * Lets a caller that already holds an EventLogger build the tracker without a provider.
   */
  public static LocateMeDialogTracker newInstance(EventLogger logger) {
    return new LocateMeDialogTracker(logger);
  }
}
