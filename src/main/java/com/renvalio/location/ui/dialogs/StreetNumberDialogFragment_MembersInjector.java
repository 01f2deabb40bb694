/*
 * Sets a StreetNumberDialogFragment's mEventLogger from a stored provider. injectMembers asks the
 * provider for a logger on each call, and the static injectMEventLogger does the plain assignment;
 * it can also be called on its own.
 */
package com.renvalio.location.ui.dialogs;

import com.renvalio.analytics.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StreetNumberDialogFragment_MembersInjector implements MembersInjector<StreetNumberDialogFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public StreetNumberDialogFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<StreetNumberDialogFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new StreetNumberDialogFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(StreetNumberDialogFragment instance) {
    // Runs once per injection; the dialog reads this field in onStart.
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.location.ui.dialogs.StreetNumberDialogFragment.mEventLogger")
  public static void injectMEventLogger(StreetNumberDialogFragment instance,
      EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }
}
