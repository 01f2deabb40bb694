/*
 * Dagger member injector that sets the mEventLogger field of a CollapsibleTextViewForMenu. Each
 * injectMembers call takes a value from the provider and writes it through the static helper. The
 * helper can also be called directly with a ready logger.
 */
package com.renvalio.app.widget;

import com.renvalio.analytics.EventLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CollapsibleTextViewForMenu_MembersInjector implements MembersInjector<CollapsibleTextViewForMenu> {
  private final Provider<EventLogger> eventLoggerProvider;

  public CollapsibleTextViewForMenu_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<CollapsibleTextViewForMenu> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new CollapsibleTextViewForMenu_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(CollapsibleTextViewForMenu instance) {
    // get is called on every injection, so the provider's scoping decides whether instances share
    // one logger.
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.widget.CollapsibleTextViewForMenu.mEventLogger")
  public static void injectMEventLogger(CollapsibleTextViewForMenu instance,
      EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }
}
