/*
 * Supplies SmartLockTracker instances by taking an EventLogger and a CoroutineContexts from two
 * stored providers on each get call and passing them to the constructor. create only wraps the
 * providers, and newInstance builds a tracker from values that are already resolved.
 */
package com.renvalio.smartlock.tracking;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartLockTracker_Factory implements Factory<SmartLockTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SmartLockTracker_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SmartLockTracker get() {
    // Both providers are asked again on every call and nothing is cached here, so each get returns
    // a new tracker. Whether its dependencies are shared depends on how those providers are
    // scoped.
    return newInstance(eventLoggerProvider.get(), coroutineContextsProvider.get());
  }

  public static SmartLockTracker_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SmartLockTracker_Factory(eventLoggerProvider, coroutineContextsProvider);
  }

  public static SmartLockTracker newInstance(EventLogger eventLogger,
      CoroutineContexts coroutineContexts) {
    return new SmartLockTracker(eventLogger, coroutineContexts);
  }
}
