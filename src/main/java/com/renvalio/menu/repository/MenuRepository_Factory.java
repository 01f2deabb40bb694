/*
 * Supplies MenuRepository instances to Dagger from nine providers: the menu service, the menu and
 * item mappers, coroutine contexts, network configuration, country code, a connectivity checker, a
 * MenuLogger and a delivery-fee feature. create() and the constructor only keep the providers.
 * get() resolves all nine in a fixed order and forwards them to newInstance, the single place here
 * that calls the MenuRepository constructor. The repository receives the resolved values, not the
 * providers, so it holds whatever the providers returned at the moment get() ran.
 */
package com.renvalio.menu.repository;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature;
import com.renvalio.menu.domain.mapper.DomainItemMapper;
import com.renvalio.menu.domain.mapper.DomainMenuMapper;
import com.renvalio.menu.network.api.MenuService;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<MenuService> menuService;

  private final Provider<DomainMenuMapper> domainMenuMapper;

  private final Provider<DomainItemMapper> domainItemMapper;

  private final Provider<CoroutineContexts> coroutineContexts;

  private final Provider<NetworkConfiguration> networkConfiguration;

  private final Provider<CountryCode> countryCode;

  private final Provider<ConnectivityChecker> connectivityChecker;

  private final Provider<MenuLogger> menuLogger;

  /**
   * Provider of the DynamicDeliveryFeesFeature; the repository gets its resolved value, not the
   * provider itself.
   */
  private final Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeature;

  /**
   * Keeps all nine providers without calling get() on any of them, so constructing the factory
   * resolves nothing.
   */
  public MenuRepository_Factory(Provider<MenuService> menuService,
      Provider<DomainMenuMapper> domainMenuMapper, Provider<DomainItemMapper> domainItemMapper,
      Provider<CoroutineContexts> coroutineContexts,
      Provider<NetworkConfiguration> networkConfiguration, Provider<CountryCode> countryCode,
      Provider<ConnectivityChecker> connectivityChecker, Provider<MenuLogger> menuLogger,
      Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeature) {
    this.menuService = menuService;
    this.domainMenuMapper = domainMenuMapper;
    this.domainItemMapper = domainItemMapper;
    this.coroutineContexts = coroutineContexts;
    this.networkConfiguration = networkConfiguration;
    this.countryCode = countryCode;
    this.connectivityChecker = connectivityChecker;
    this.menuLogger = menuLogger;
    this.dynamicDeliveryFeesFeature = dynamicDeliveryFeesFeature;
  }

  @Override
  public MenuRepository get() {
    // The arguments line up one-to-one with newInstance's parameters, and each provider is asked
    // exactly once per call. An exception from any provider stops the call before the repository
    // is constructed.
    return newInstance(menuService.get(), domainMenuMapper.get(), domainItemMapper.get(), coroutineContexts.get(), networkConfiguration.get(), countryCode.get(), connectivityChecker.get(), menuLogger.get(), dynamicDeliveryFeesFeature.get());
  }

  public static MenuRepository_Factory create(Provider<MenuService> menuService,
      Provider<DomainMenuMapper> domainMenuMapper, Provider<DomainItemMapper> domainItemMapper,
      Provider<CoroutineContexts> coroutineContexts,
      Provider<NetworkConfiguration> networkConfiguration, Provider<CountryCode> countryCode,
      Provider<ConnectivityChecker> connectivityChecker, Provider<MenuLogger> menuLogger,
      Provider<DynamicDeliveryFeesFeature> dynamicDeliveryFeesFeature) {
    return new MenuRepository_Factory(menuService, domainMenuMapper, domainItemMapper, coroutineContexts, networkConfiguration, countryCode, connectivityChecker, menuLogger, dynamicDeliveryFeesFeature);
  }

  /**
   * This is static so code that holds the nine concrete dependencies can build a repository
   * without wrapping them in providers.
   */
  public static MenuRepository newInstance(MenuService menuService,
      DomainMenuMapper domainMenuMapper, DomainItemMapper domainItemMapper,
      CoroutineContexts coroutineContexts, NetworkConfiguration networkConfiguration,
      CountryCode countryCode, ConnectivityChecker connectivityChecker, MenuLogger menuLogger,
      DynamicDeliveryFeesFeature dynamicDeliveryFeesFeature) {
    return new MenuRepository(menuService, domainMenuMapper, domainItemMapper, coroutineContexts, networkConfiguration, countryCode, connectivityChecker, menuLogger, dynamicDeliveryFeesFeature);
  }
}
