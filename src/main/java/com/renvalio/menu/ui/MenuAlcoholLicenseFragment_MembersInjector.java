/*
 * Sets the EventLogger and CrashLogger fields of a MenuAlcoholLicenseFragment. The constructor, or
 * create, stores one provider per field. injectMembers reads each provider once, the event logger
 * first, and passes each value to a static setter that assigns the field directly. Because of
 * that, the setters also work alone when a value is already at hand.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuAlcoholLicenseFragment_MembersInjector implements MembersInjector<MenuAlcoholLicenseFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public MenuAlcoholLicenseFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static MembersInjector<MenuAlcoholLicenseFragment> create(
      Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider) {
    return new MenuAlcoholLicenseFragment_MembersInjector(eventLoggerProvider, crashLoggerProvider);
  }

  @Override
  public void injectMembers(MenuAlcoholLicenseFragment instance) {
    // If the event logger provider throws, the crash logger field is never assigned by this call,
    // because the second line does not run.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuAlcoholLicenseFragment.eventLogger")
  public static void injectEventLogger(MenuAlcoholLicenseFragment instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuAlcoholLicenseFragment.crashLogger")
  public static void injectCrashLogger(MenuAlcoholLicenseFragment instance,
      CrashLogger crashLogger) {
    // Any value already in the field is overwritten, so injecting the same fragment twice replaces
    // both loggers.
    instance.crashLogger = crashLogger;
  }
}
