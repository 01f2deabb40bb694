/*
 * Builds a CrossSellRepository for Dagger from five providers: the service, coroutine contexts,
 * time resolver, country code and domain mapper. create() and the constructor only keep the
 * providers and resolve nothing. Each get() reads one value from every provider and passes them to
 * newInstance, which makes the one constructor call. Because every get() asks the providers again,
 * whether two repositories share a dependency depends on how those providers are scoped.
 */
package com.renvalio.menu.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.menu.domain.mapper.DomainCrossSellMapper;
import com.renvalio.menu.domain.resolver.CrossSellTimeResolver;
import com.renvalio.menu.network.api.CrossSellService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSellRepository_Factory implements Factory<CrossSellRepository> {
  private final Provider<CrossSellService> crossSellService;

  private final Provider<CoroutineContexts> coroutineContexts;

  private final Provider<CrossSellTimeResolver> crossSellTimeResolver;

  private final Provider<CountryCode> countryCode;

  private final Provider<DomainCrossSellMapper> domainCrossSellMapper;

  public CrossSellRepository_Factory(Provider<CrossSellService> crossSellService,
      Provider<CoroutineContexts> coroutineContexts,
      Provider<CrossSellTimeResolver> crossSellTimeResolver,
      Provider<CountryCode> countryCode,
      Provider<DomainCrossSellMapper> domainCrossSellMapper) {
    this.crossSellService = crossSellService;
    this.coroutineContexts = coroutineContexts;
    this.crossSellTimeResolver = crossSellTimeResolver;
    this.countryCode = countryCode;
    this.domainCrossSellMapper = domainCrossSellMapper;
  }

  @Override
  public CrossSellRepository get() {
    // The providers are read in the constructor's parameter order. If one throws, the later
    // providers are never asked and no repository is built.
    return newInstance(crossSellService.get(), coroutineContexts.get(), crossSellTimeResolver.get(), countryCode.get(), domainCrossSellMapper.get());
  }

  public static CrossSellRepository_Factory create(
      Provider<CrossSellService> crossSellService,
      Provider<CoroutineContexts> coroutineContexts,
      Provider<CrossSellTimeResolver> crossSellTimeResolver,
      Provider<CountryCode> countryCode,
      Provider<DomainCrossSellMapper> domainCrossSellMapper) {
    return new CrossSellRepository_Factory(crossSellService, coroutineContexts, crossSellTimeResolver, countryCode, domainCrossSellMapper);
  }

  /**
   * Code that already holds the five dependencies can build a repository here without providers.
   * get() also goes through this method, so both paths share one constructor call.
   */
  public static CrossSellRepository newInstance(CrossSellService crossSellService,
      CoroutineContexts coroutineContexts, CrossSellTimeResolver crossSellTimeResolver,
      CountryCode countryCode, DomainCrossSellMapper domainCrossSellMapper) {
    return new CrossSellRepository(crossSellService, coroutineContexts, crossSellTimeResolver, countryCode, domainCrossSellMapper);
  }
}
