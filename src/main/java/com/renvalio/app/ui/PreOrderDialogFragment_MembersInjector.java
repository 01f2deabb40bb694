/*
 * Fills the bus and eventLogger fields of a PreOrderDialogFragment from two providers given at
 * construction. injectMembers calls get() on each provider once, bus first, and passes each value
 * to a static setter that assigns the field directly. Each setter can also be called on its own.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.EventLogger;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PreOrderDialogFragment_MembersInjector implements MembersInjector<PreOrderDialogFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers; get() is not called until injectMembers runs.
   */
  public PreOrderDialogFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.busProvider = busProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<PreOrderDialogFragment> create(
      Provider<Bus> busProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new PreOrderDialogFragment_MembersInjector(busProvider, eventLoggerProvider);
  }

  /**
   * Until this runs, eventLogger is null, and PreOrderDialogFragment.onStart uses it whenever the
   * screen event has not yet been logged.
   */
  @Override
  public void injectMembers(PreOrderDialogFragment instance) {
    injectBus(instance, busProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Assigns with no null check; the annotation names the field being set.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.PreOrderDialogFragment.bus")
  public static void injectBus(PreOrderDialogFragment instance, Bus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.PreOrderDialogFragment.eventLogger")
  public static void injectEventLogger(PreOrderDialogFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
