/*
 * Builds DisplayOfferMapper objects for Dagger. On each get() call it resolves a
 * TimeAndDayOfWeekResolver from the stored provider and passes it through newInstance to the
 * mapper constructor.
 */
package com.renvalio.menu.model.mapper;

import com.renvalio.menu.domain.resolver.TimeAndDayOfWeekResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayOfferMapper_Factory implements Factory<DisplayOfferMapper> {
  private final Provider<TimeAndDayOfWeekResolver> resolverProvider;

  public DisplayOfferMapper_Factory(
      Provider<TimeAndDayOfWeekResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public DisplayOfferMapper get() {
    return newInstance(resolverProvider.get());
  }

  public static DisplayOfferMapper_Factory create(
      Provider<TimeAndDayOfWeekResolver> resolverProvider) {
    return new DisplayOfferMapper_Factory(resolverProvider);
  }

  /**
   * This static entry point needs no factory instance, so a caller that already holds a resolver
   * can build a mapper directly.
   */
  public static DisplayOfferMapper newInstance(TimeAndDayOfWeekResolver resolver) {
    return new DisplayOfferMapper(resolver);
  }
}
