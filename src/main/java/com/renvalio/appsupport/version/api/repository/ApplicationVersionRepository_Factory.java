/*
 * Assembles ApplicationVersionRepository instances for Dagger from six dependencies: coroutine
 * contexts, a version service provider, the app support cache, dynamic configuration, a country
 * code and a KirkLogger. The constructor only stores the six providers; nothing is resolved until
 * get(), which asks each provider for its value and forwards them to newInstance. The static
 * create and newInstance methods give callers a way to build the factory or the repository without
 * using the constructor directly.
 */
package com.renvalio.appsupport.version.api.repository;

import com.renvalio.appsupport.KirkLogger;
import com.renvalio.appsupport.version.api.cache.AppSupportCache;
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationVersionRepository_Factory implements Factory<ApplicationVersionRepository> {
  private final Provider<CoroutineContexts> contextsProvider;

  private final Provider<ApplicationVersionServiceProvider> serviceProviderProvider;

  private final Provider<AppSupportCache> cacheProvider;

  private final Provider<DynamicConfig> configProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<KirkLogger> loggerProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers
   * construction of any dependency.
   */
  public ApplicationVersionRepository_Factory(Provider<CoroutineContexts> contextsProvider,
      Provider<ApplicationVersionServiceProvider> serviceProviderProvider,
      Provider<AppSupportCache> cacheProvider, Provider<DynamicConfig> configProvider,
      Provider<CountryCode> countryCodeProvider, Provider<KirkLogger> loggerProvider) {
    this.contextsProvider = contextsProvider;
    this.serviceProviderProvider = serviceProviderProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApplicationVersionRepository get() {
    // Resolves all six providers in argument order on every call. If one of them throws, the later
    // providers are not queried and no repository is built.
    return newInstance(contextsProvider.get(), serviceProviderProvider.get(), cacheProvider.get(), configProvider.get(), countryCodeProvider.get(), loggerProvider.get());
  }

  public static ApplicationVersionRepository_Factory create(
      Provider<CoroutineContexts> contextsProvider,
      Provider<ApplicationVersionServiceProvider> serviceProviderProvider,
      Provider<AppSupportCache> cacheProvider, Provider<DynamicConfig> configProvider,
      Provider<CountryCode> countryCodeProvider, Provider<KirkLogger> loggerProvider) {
    return new ApplicationVersionRepository_Factory(contextsProvider, serviceProviderProvider, cacheProvider, configProvider, countryCodeProvider, loggerProvider);
  }

  public static ApplicationVersionRepository newInstance(CoroutineContexts contexts,
      ApplicationVersionServiceProvider serviceProvider, AppSupportCache cache,
      DynamicConfig config, CountryCode countryCode, KirkLogger logger) {
    // The argument order here must match the repository constructor, which takes contexts first
    // and the logger last.
    return new ApplicationVersionRepository(contexts, serviceProvider, cache, config, countryCode, logger);
  }
}
