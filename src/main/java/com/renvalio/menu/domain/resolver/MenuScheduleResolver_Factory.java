/*
 * Builds MenuScheduleResolver objects, one of the resolvers DomainMenuMapper_Factory consumes,
 * each wrapping a TimeAndDayOfWeekResolver. The factory holds only the provider for that time
 * resolver; get() asks the provider for one and constructs a new schedule resolver with it on
 * every call.
 */
package com.renvalio.menu.domain.resolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuScheduleResolver_Factory implements Factory<MenuScheduleResolver> {
  private final Provider<TimeAndDayOfWeekResolver> timeResolverProvider;

  public MenuScheduleResolver_Factory(Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    this.timeResolverProvider = timeResolverProvider;
  }

  public static MenuScheduleResolver_Factory create(
      Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    return new MenuScheduleResolver_Factory(timeResolverProvider);
  }

  public static MenuScheduleResolver newInstance(TimeAndDayOfWeekResolver timeResolver) {
    return new MenuScheduleResolver(timeResolver);
  }

  @Override
  public MenuScheduleResolver get() {
    return newInstance(timeResolverProvider.get());
  }
}
