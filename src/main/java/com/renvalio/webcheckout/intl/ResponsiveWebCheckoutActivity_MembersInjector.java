/*
 * Dagger members injector for ResponsiveWebCheckoutActivity, holding one Provider per injected
 * field. injectMembers calls get() on each provider at injection time and hands the value to a
 * static setter. BrowserActivity's injector fills the three base fields first,
 * WebCheckoutActivity's injector fills its ten fields next, and this class's own setter fills the
 * auth-state field last. Two providers share the Environment type but feed different fields, so
 * the activity can end up with two distinct Environment values.
 */
package com.renvalio.webcheckout.intl;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.network.AuthStateProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fourteen providers map one-to-one onto fourteen setter calls in injectMembers.
 */
public final class ResponsiveWebCheckoutActivity_MembersInjector
        implements MembersInjector<ResponsiveWebCheckoutActivity> {
  /**
   * Supplies the Environment field declared in BrowserActivity.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BasketCache> basketCacheProvider;

  /**
   * Supplies the checkout data whose basket totals are read when the transaction is tracked.
   */
  private final Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Supplies mEnvironment in WebCheckoutActivity, which is passed to the orders screen; it is
   * separate from environmentProvider.
   */
  private final Provider<Environment> webEnvironmentProvider;

  private final Provider<PerformanceLogger> performanceLoggerProvider;

  /**
   * A Provider of AuthStateProvider instances, used only for this activity's own
   * mAuthStateProvider field.
   */
  private final Provider<AuthStateProvider> authStateProvider;

  /**
   * Arguments are matched by position, and two of them share the type Provider<Environment>.
   * Swapping environmentProvider and webEnvironmentProvider would still compile, but it would
   * silently cross the two Environment fields.
   */
  public ResponsiveWebCheckoutActivity_MembersInjector(
      Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Environment> webEnvironmentProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<AuthStateProvider> authStateProvider) {
    this.environmentProvider = environmentProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.checkoutDataProvider = checkoutDataProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.preferencesProvider = preferencesProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.webEnvironmentProvider = webEnvironmentProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
    this.authStateProvider = authStateProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor; the same
   * positional rule applies.
   */
  public static MembersInjector<ResponsiveWebCheckoutActivity> create(
      Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BasketCache> basketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<Environment> webEnvironmentProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<AuthStateProvider> authStateProvider) {
    return new ResponsiveWebCheckoutActivity_MembersInjector(
        environmentProvider,
        networkConfigurationProvider,
        eventLoggerProvider,
        basketCacheProvider,
        checkoutDataProvider,
        dynamicConfigProvider,
        preferencesProvider,
        recentSearchManagerProvider,
        homeDispatcherProvider,
        ordersDispatcherProvider,
        countryCodeProvider,
        webEnvironmentProvider,
        performanceLoggerProvider,
        authStateProvider);
  }

  /**
   * Base-class fields are assigned before subclass fields. Each get() runs now, so any provider
   * that fails makes injection stop partway, leaving the later fields unset.
   */
  @Override
  public void injectMembers(ResponsiveWebCheckoutActivity instance) {
    BrowserActivity_MembersInjector.injectEnvironment(instance, environmentProvider.get());
    BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    BrowserActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    WebCheckoutActivity_MembersInjector.injectMBasketCache(instance, basketCacheProvider.get());
    WebCheckoutActivity_MembersInjector.injectMCheckoutData(instance, checkoutDataProvider.get());
    WebCheckoutActivity_MembersInjector.injectMDynamicConfig(instance, dynamicConfigProvider.get());
    WebCheckoutActivity_MembersInjector.injectMPreferences(instance, preferencesProvider.get());
    WebCheckoutActivity_MembersInjector.injectMRecentSearchManager(instance, recentSearchManagerProvider.get());
    WebCheckoutActivity_MembersInjector.injectMHomeDispatcher(instance, homeDispatcherProvider.get());
    WebCheckoutActivity_MembersInjector.injectMOrdersDispatcher(instance, ordersDispatcherProvider.get());
    WebCheckoutActivity_MembersInjector.injectMCountryCode(instance, countryCodeProvider.get());
    WebCheckoutActivity_MembersInjector.injectMEnvironment(instance, webEnvironmentProvider.get());
    WebCheckoutActivity_MembersInjector.injectMPerformanceLogger(instance, performanceLoggerProvider.get());
    // Set last because mAuthStateProvider belongs to this subclass alone rather than to a parent.
    injectMAuthStateProvider(instance, authStateProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter targets.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.intl.ResponsiveWebCheckoutActivity.mAuthStateProvider")
  public static void injectMAuthStateProvider(ResponsiveWebCheckoutActivity instance,
      AuthStateProvider mAuthStateProvider) {
    // A direct field write, so the field must be visible from this package.
    instance.mAuthStateProvider = mAuthStateProvider;
  }
}
