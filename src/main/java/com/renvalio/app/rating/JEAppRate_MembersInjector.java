/*
 * Fills JEAppRate's injected eventLogger field: injectMembers takes one EventLogger from the
 * provider and assigns it through injectEventLogger.
 */
package com.renvalio.app.rating;

import com.renvalio.analytics.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JEAppRate_MembersInjector implements MembersInjector<JEAppRate> {
  private final Provider<EventLogger> eventLoggerProvider;

  public JEAppRate_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<JEAppRate> create(Provider<EventLogger> eventLoggerProvider) {
    return new JEAppRate_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(JEAppRate instance) {
    // A fresh get() runs on every injection; whether it returns a shared logger depends on the
    // provider.
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.rating.JEAppRate.eventLogger")
  public static void injectEventLogger(JEAppRate instance, EventLogger eventLogger) {
    // JEAppRate's dialog callbacks and crash check all log through this field, so it must be set
    // before any of them run.
    instance.eventLogger = eventLogger;
  }
}
