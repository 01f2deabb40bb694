/*
 * Supplies the AuthApiTracker that CommonAuthModule builds from an EventLogger. get() pulls the
 * logger from its provider and passes it through the static proxy, which calls the module's
 * INSTANCE and throws a NullPointerException with a fixed message rather than return null.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.authorization.api.tracking.AuthApiTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesAuthApiTrackerFactory implements Factory<AuthApiTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public CommonAuthModule_ProvidesAuthApiTrackerFactory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public AuthApiTracker get() {
    // A new logger lookup and module call happen on each get(), and nothing is cached here.
    return providesAuthApiTracker(eventLoggerProvider.get());
  }

  public static CommonAuthModule_ProvidesAuthApiTrackerFactory create(Provider<EventLogger> eventLoggerProvider) {
    return new CommonAuthModule_ProvidesAuthApiTrackerFactory(eventLoggerProvider);
  }

  /** Proxies {@link CommonAuthModule#providesAuthApiTracker(EventLogger)}. */
  public static AuthApiTracker providesAuthApiTracker(EventLogger eventLogger) {
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesAuthApiTracker(eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
