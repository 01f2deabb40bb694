/*
 * Wraps an EventLogger into an EventTracker by passing the logger from its provider to
 * provideEventTracker on the held EventsModule instance. A null result throws a
 * NullPointerException. Each get() reads the logger provider again and calls the module again.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.carousel.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final EventsModule eventsModule;

  private final Provider<EventLogger> eventLoggerProvider;

  public EventsModule_ProvideEventTrackerFactory(EventsModule eventsModule,
      Provider<EventLogger> eventLoggerProvider) {
    this.eventsModule = eventsModule;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * The module is called on every get(), so whether trackers share state is decided by the module.
   */
  @Override public EventTracker get() {
    return Preconditions.checkNotNull(
        eventsModule.provideEventTracker(eventLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventsModule_ProvideEventTrackerFactory create(EventsModule eventsModule,
      Provider<EventLogger> eventLoggerProvider) {
    return new EventsModule_ProvideEventTrackerFactory(eventsModule, eventLoggerProvider);
  }

  /** Proxies {@link EventsModule#provideEventTracker(EventLogger)}. */
  public static EventTracker provideEventTracker(EventsModule instance, EventLogger eventLogger) {
    // Same behaviour for a caller that already holds the module and the logger.
    return Preconditions.checkNotNull(
        instance.provideEventTracker(eventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
