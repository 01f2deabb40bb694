/*
 * Builds BasketRepository instances from nine collaborators: the current and legacy basket
 * services, the basket cache, coroutine contexts, a threeten Clock, the error provider, the basket
 * logger, the error mapper and the orchestrator feature. Construction only records one Provider
 * per collaborator. get() resolves all nine at call time and forwards them to newInstance, which
 * invokes the BasketRepository constructor. Every parameter has a distinct type, so reordering the
 * arguments in just one of the constructor, create(), get() or newInstance shows up as a compile
 * error rather than a swapped dependency.
 */
package com.renvalio.basketapi.repository;

import com.renvalio.basketapi.domain.mapper.ErrorMapper;
import com.renvalio.basketapi.domain.provider.ErrorProvider;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.basketapi.network.api.LegacyBasketService;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Because both BasketService and LegacyBasketService are injected together, the repository
 * receives both clients at once, alongside the orchestrator feature.
 */
public final class BasketRepository_Factory implements Factory<BasketRepository> {
  private final Provider<BasketService> serviceProvider;

  private final Provider<LegacyBasketService> legacyServiceProvider;

  private final Provider<BasketCache> cacheProvider;

  private final Provider<CoroutineContexts> contextsProvider;

  /**
   * The Clock is injected rather than read from the system inside the repository, so whatever
   * Clock the graph supplies is the time source the repository receives.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<ErrorProvider> errorProviderProvider;

  private final Provider<BasketLogger> loggerProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<GlobalBasketOrchestratorFeature> orchestratorFeatureProvider;

  public BasketRepository_Factory(Provider<BasketService> serviceProvider,
      Provider<LegacyBasketService> legacyServiceProvider, Provider<BasketCache> cacheProvider,
      Provider<CoroutineContexts> contextsProvider, Provider<Clock> clockProvider,
      Provider<ErrorProvider> errorProviderProvider, Provider<BasketLogger> loggerProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<GlobalBasketOrchestratorFeature> orchestratorFeatureProvider) {
    this.serviceProvider = serviceProvider;
    this.legacyServiceProvider = legacyServiceProvider;
    this.cacheProvider = cacheProvider;
    this.contextsProvider = contextsProvider;
    this.clockProvider = clockProvider;
    this.errorProviderProvider = errorProviderProvider;
    this.loggerProvider = loggerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.orchestratorFeatureProvider = orchestratorFeatureProvider;
  }

  @Override
  public BasketRepository get() {
    // Each call resolves every provider exactly once, in constructor order, and builds a new
    // BasketRepository. Whether collaborators such as the cache or logger are shared between
    // repositories depends only on how each provider scopes its value.
    return newInstance(serviceProvider.get(), legacyServiceProvider.get(), cacheProvider.get(), contextsProvider.get(), clockProvider.get(), errorProviderProvider.get(), loggerProvider.get(), errorMapperProvider.get(), orchestratorFeatureProvider.get());
  }

  public static BasketRepository_Factory create(Provider<BasketService> serviceProvider,
      Provider<LegacyBasketService> legacyServiceProvider, Provider<BasketCache> cacheProvider,
      Provider<CoroutineContexts> contextsProvider, Provider<Clock> clockProvider,
      Provider<ErrorProvider> errorProviderProvider, Provider<BasketLogger> loggerProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<GlobalBasketOrchestratorFeature> orchestratorFeatureProvider) {
    return new BasketRepository_Factory(serviceProvider, legacyServiceProvider, cacheProvider, contextsProvider, clockProvider, errorProviderProvider, loggerProvider, errorMapperProvider, orchestratorFeatureProvider);
  }

  /**
   * Static entry point for building a repository from already resolved dependencies, bypassing the
   * providers. get() routes through it so both paths end in the same constructor call.
   */
  public static BasketRepository newInstance(BasketService service,
      LegacyBasketService legacyService, BasketCache cache, CoroutineContexts contexts, Clock clock,
      ErrorProvider errorProvider, BasketLogger logger, ErrorMapper errorMapper,
      GlobalBasketOrchestratorFeature orchestratorFeature) {
    return new BasketRepository(service, legacyService, cache, contexts, clock, errorProvider, logger, errorMapper, orchestratorFeature);
  }
}
