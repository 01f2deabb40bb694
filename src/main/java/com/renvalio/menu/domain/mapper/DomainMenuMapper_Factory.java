/*
 * Builds DomainMenuMapper objects from five providers: the schedule and preorder resolvers, a
 * Clock, a ServiceTypeMapper and a MenuLogger. create() and the constructor only store the
 * providers; nothing is resolved until get(), which pulls one value from each provider and hands
 * them to newInstance() in constructor order.
 */
package com.renvalio.menu.domain.mapper;

import com.renvalio.menu.domain.resolver.MenuScheduleResolver;
import com.renvalio.menu.domain.resolver.PreorderResolver;
import com.renvalio.menu.repository.MenuLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class DomainMenuMapper_Factory implements Factory<DomainMenuMapper> {
  /**
   * Each field holds a provider rather than a ready instance, so dependencies are fetched at get()
   * time and may differ between calls, depending on how they are bound.
   */
  private final Provider<MenuScheduleResolver> scheduleResolverProvider;

  private final Provider<PreorderResolver> preorderResolverProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ServiceTypeMapper> serviceTypeMapperProvider;

  private final Provider<MenuLogger> loggerProvider;

  public DomainMenuMapper_Factory(Provider<MenuScheduleResolver> scheduleResolverProvider,
      Provider<PreorderResolver> preorderResolverProvider, Provider<Clock> clockProvider,
      Provider<ServiceTypeMapper> serviceTypeMapperProvider, Provider<MenuLogger> loggerProvider) {
    this.scheduleResolverProvider = scheduleResolverProvider;
    this.preorderResolverProvider = preorderResolverProvider;
    this.clockProvider = clockProvider;
    this.serviceTypeMapperProvider = serviceTypeMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  public static DomainMenuMapper_Factory create(
      Provider<MenuScheduleResolver> scheduleResolverProvider,
      Provider<PreorderResolver> preorderResolverProvider, Provider<Clock> clockProvider,
      Provider<ServiceTypeMapper> serviceTypeMapperProvider, Provider<MenuLogger> loggerProvider) {
    return new DomainMenuMapper_Factory(scheduleResolverProvider, preorderResolverProvider, clockProvider, serviceTypeMapperProvider, loggerProvider);
  }

  /**
   * The argument order here must match DomainMenuMapper's constructor exactly; callers with ready
   * dependencies can use this to build a mapper without going through any provider.
   */
  public static DomainMenuMapper newInstance(MenuScheduleResolver scheduleResolver,
      PreorderResolver preorderResolver, Clock clock, ServiceTypeMapper serviceTypeMapper,
      MenuLogger logger) {
    return new DomainMenuMapper(scheduleResolver, preorderResolver, clock, serviceTypeMapper, logger);
  }

  @Override
  public DomainMenuMapper get() {
    // Each call queries all five providers once, in declared order, and constructs a separate
    // mapper; no result is cached here, so repeated calls yield distinct mapper objects.
    return newInstance(scheduleResolverProvider.get(), preorderResolverProvider.get(), clockProvider.get(), serviceTypeMapperProvider.get(), loggerProvider.get());
  }
}
