/*
 * Supplies the AuthEventLogger that CommonAuthModule builds from a general EventLogger and an
 * IdentifyEventLogger. get() fetches the event logger first and the identify logger second, then
 * passes both through the static proxy. The proxy calls the module's INSTANCE and throws a
 * NullPointerException with a fixed message if the result is null. Callers that already hold both
 * loggers can call the static proxy directly and skip the providers.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesAuthEventLoggerFactory implements Factory<AuthEventLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<IdentifyEventLogger> identifyEventLoggerProvider;

  public CommonAuthModule_ProvidesAuthEventLoggerFactory(Provider<EventLogger> eventLoggerProvider,
      Provider<IdentifyEventLogger> identifyEventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.identifyEventLoggerProvider = identifyEventLoggerProvider;
  }

  @Override
  public AuthEventLogger get() {
    // Both providers are asked again on every call, so no AuthEventLogger or logger dependency is
    // reused by this factory.
    return providesAuthEventLogger(eventLoggerProvider.get(), identifyEventLoggerProvider.get());
  }

  public static CommonAuthModule_ProvidesAuthEventLoggerFactory create(Provider<EventLogger> eventLoggerProvider,
      Provider<IdentifyEventLogger> identifyEventLoggerProvider) {
    return new CommonAuthModule_ProvidesAuthEventLoggerFactory(eventLoggerProvider, identifyEventLoggerProvider);
  }

  /** Proxies {@link CommonAuthModule#providesAuthEventLogger(EventLogger,IdentifyEventLogger)}. */
  public static AuthEventLogger providesAuthEventLogger(EventLogger eventLogger, IdentifyEventLogger identifyEventLogger) {
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesAuthEventLogger(eventLogger, identifyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
