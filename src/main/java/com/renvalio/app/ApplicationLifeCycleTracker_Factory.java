/*
 * Dagger Factory that builds ApplicationLifeCycleTracker instances. get asks the logger provider
 * on every call and wraps the result in a new tracker, so this class caches nothing. newInstance
 * lets a caller that already holds an IdentifyEventLogger build a tracker without going through a
 * Provider.
 */
package com.renvalio.app;

import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationLifeCycleTracker_Factory implements Factory<ApplicationLifeCycleTracker> {
  private final Provider<IdentifyEventLogger> loggerProvider;

  public ApplicationLifeCycleTracker_Factory(Provider<IdentifyEventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApplicationLifeCycleTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static ApplicationLifeCycleTracker_Factory create(
      Provider<IdentifyEventLogger> loggerProvider) {
    return new ApplicationLifeCycleTracker_Factory(loggerProvider);
  }

  public static ApplicationLifeCycleTracker newInstance(IdentifyEventLogger logger) {
    return new ApplicationLifeCycleTracker(logger);
  }
}
