/*
 * Builds CrossSellTimeResolver objects around a TimeAndDayOfWeekResolver taken from a provider.
 * The constructor and create() only keep the provider; each get() fetches a time resolver at that
 * moment and passes it to a newly made CrossSellTimeResolver.
 */
package com.renvalio.menu.domain.resolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSellTimeResolver_Factory implements Factory<CrossSellTimeResolver> {
  private final Provider<TimeAndDayOfWeekResolver> timeResolverProvider;

  public CrossSellTimeResolver_Factory(
      Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    this.timeResolverProvider = timeResolverProvider;
  }

  public static CrossSellTimeResolver_Factory create(
      Provider<TimeAndDayOfWeekResolver> timeResolverProvider) {
    return new CrossSellTimeResolver_Factory(timeResolverProvider);
  }

  public static CrossSellTimeResolver newInstance(TimeAndDayOfWeekResolver timeResolver) {
    return new CrossSellTimeResolver(timeResolver);
  }

  @Override
  public CrossSellTimeResolver get() {
    return newInstance(timeResolverProvider.get());
  }
}
