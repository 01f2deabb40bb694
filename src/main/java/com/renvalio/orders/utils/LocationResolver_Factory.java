/*
 * Dagger factory for LocationResolver. It keeps providers for the two dependencies, and on each
 * get() it reads a value from each provider and passes both to the constructor through
 * newInstance(). create() returns a new factory on every call.
 */
package com.renvalio.orders.utils;

import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.orders.config.CountryOrdersConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationResolver_Factory implements Factory<LocationResolver> {
  private final Provider<CountryOrdersConfig> configProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  public LocationResolver_Factory(Provider<CountryOrdersConfig> configProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    this.configProvider = configProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
  }

  @Override
  public LocationResolver get() {
    // Config is read first, then the recent-search manager, matching the constructor's parameter
    // order.
    return newInstance(configProvider.get(), recentSearchManagerProvider.get());
  }

  public static LocationResolver_Factory create(Provider<CountryOrdersConfig> configProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider) {
    return new LocationResolver_Factory(configProvider, recentSearchManagerProvider);
  }

  /**
   * Builds a LocationResolver directly from dependencies the caller already holds, without going
   * through providers.
   */
  public static LocationResolver newInstance(CountryOrdersConfig config,
      RecentSearchManager recentSearchManager) {
    return new LocationResolver(config, recentSearchManager);
  }
}
