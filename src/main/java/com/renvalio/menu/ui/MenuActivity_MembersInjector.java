/*
 * Injects a crash logger, a search type resolver and an event logger into a MenuActivity.
 * injectMembers asks each of the three providers once, in that order, and assigns each value
 * through a static method that writes the activity's package-visible field. The constructor and
 * create() only store the providers, so nothing is resolved until injection.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.logging.CrashLogger;
import com.renvalio.menu.ui.util.SearchTypeResolver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<CrashLogger> crashLogger;

  private final Provider<SearchTypeResolver> searchTypeResolver;

  private final Provider<EventLogger> eventLogger;

  public MenuActivity_MembersInjector(Provider<CrashLogger> crashLogger,
      Provider<SearchTypeResolver> searchTypeResolver, Provider<EventLogger> eventLogger) {
    this.crashLogger = crashLogger;
    this.searchTypeResolver = searchTypeResolver;
    this.eventLogger = eventLogger;
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    injectCrashLogger(instance, crashLogger.get());
    injectSearchTypeResolver(instance, searchTypeResolver.get());
    injectEventLogger(instance, eventLogger.get());
  }

  public static MembersInjector<MenuActivity> create(Provider<CrashLogger> crashLogger,
      Provider<SearchTypeResolver> searchTypeResolver, Provider<EventLogger> eventLogger) {
    return new MenuActivity_MembersInjector(crashLogger, searchTypeResolver, eventLogger);
  }

  /**
   * Stores the argument as it is, null included. The annotation names the field this method
   * writes, and the other two methods follow the same pattern.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.MenuActivity.crashLogger")
  public static void injectCrashLogger(MenuActivity instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuActivity.searchTypeResolver")
  public static void injectSearchTypeResolver(MenuActivity instance,
      SearchTypeResolver searchTypeResolver) {
    instance.searchTypeResolver = searchTypeResolver;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuActivity.eventLogger")
  public static void injectEventLogger(MenuActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
