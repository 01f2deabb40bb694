/*
 * Builds PreorderResolver objects that depend on a TimeAndDayOfWeekResolver, and which
 * DomainMenuMapper_Factory in turn requests. Creating the factory resolves nothing; the time
 * resolver is fetched from its provider only when get() runs, and each call returns a distinct
 * resolver.
 */
package com.renvalio.menu.domain.resolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreorderResolver_Factory implements Factory<PreorderResolver> {
  private final Provider<TimeAndDayOfWeekResolver> timeResolverProvider;

  public PreorderResolver_Factory(Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    this.timeResolverProvider = timeResolverProvider;
  }

  public static PreorderResolver_Factory create(
      Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    return new PreorderResolver_Factory(timeResolverProvider);
  }

  public static PreorderResolver newInstance(TimeAndDayOfWeekResolver timeResolver) {
    return new PreorderResolver(timeResolver);
  }

  @Override
  public PreorderResolver get() {
    return newInstance(timeResolverProvider.get());
  }
}
