/*
 * Fills the injectable fields of a WebCheckoutActivity from thirteen providers held in final
 * fields. The constructor or the static create stores the providers. injectMembers then calls
 * get() on each one once, in a fixed order, and hands each value to a setter. The first three
 * values go to BrowserActivity_MembersInjector's static setters, and the other ten go to the
 * static inject methods below, each of which writes one field of the instance. Those static
 * setters are public, so other code can fill the same fields directly without building this
 * injector.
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

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebCheckoutActivity_MembersInjector implements MembersInjector<WebCheckoutActivity> {
  /**
   * Supplies the Environment passed to BrowserActivity_MembersInjector.injectEnvironment. It is a
   * separate provider from mEnvironmentProvider, so the two fields can receive different objects
   * if the providers differ.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BasketCache> mBasketCacheProvider;

  private final Provider<CheckoutDispatcher.DispatcherData> mCheckoutDataProvider;

  private final Provider<DynamicConfig> mDynamicConfigProvider;

  private final Provider<RenvaLioPreferences> mPreferencesProvider;

  private final Provider<RecentSearchManager> mRecentSearchManagerProvider;

  private final Provider<Dispatcher.Home> mHomeDispatcherProvider;

  private final Provider<Dispatcher.Orders> mOrdersDispatcherProvider;

  private final Provider<CountryCode> mCountryCodeProvider;

  /**
   * Supplies the activity's own mEnvironment field. get() is called on it independently of
   * environmentProvider, so whether both fields share one instance depends on what the two
   * providers return.
   */
  private final Provider<Environment> mEnvironmentProvider;

  private final Provider<PerformanceLogger> mPerformanceLoggerProvider;

  /**
   * Arguments are matched by position, not by type. Two of them are Provider<Environment>, so
   * swapping environmentProvider and mEnvironmentProvider still compiles but sends each value to
   * the other field.
   */
  public WebCheckoutActivity_MembersInjector(Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<BasketCache> mBasketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> mCheckoutDataProvider,
      Provider<DynamicConfig> mDynamicConfigProvider,
      Provider<RenvaLioPreferences> mPreferencesProvider,
      Provider<RecentSearchManager> mRecentSearchManagerProvider,
      Provider<Dispatcher.Home> mHomeDispatcherProvider, Provider<Dispatcher.Orders> mOrdersDispatcherProvider,
      Provider<CountryCode> mCountryCodeProvider, Provider<Environment> mEnvironmentProvider,
      Provider<PerformanceLogger> mPerformanceLoggerProvider) {
    this.environmentProvider = environmentProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.mBasketCacheProvider = mBasketCacheProvider;
    this.mCheckoutDataProvider = mCheckoutDataProvider;
    this.mDynamicConfigProvider = mDynamicConfigProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mRecentSearchManagerProvider = mRecentSearchManagerProvider;
    this.mHomeDispatcherProvider = mHomeDispatcherProvider;
    this.mOrdersDispatcherProvider = mOrdersDispatcherProvider;
    this.mCountryCodeProvider = mCountryCodeProvider;
    this.mEnvironmentProvider = mEnvironmentProvider;
    this.mPerformanceLoggerProvider = mPerformanceLoggerProvider;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and forwards them
   * unchanged, so keep both parameter lists aligned when a field is added or removed.
   */
  public static MembersInjector<WebCheckoutActivity> create(
      Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<BasketCache> mBasketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> mCheckoutDataProvider,
      Provider<DynamicConfig> mDynamicConfigProvider,
      Provider<RenvaLioPreferences> mPreferencesProvider,
      Provider<RecentSearchManager> mRecentSearchManagerProvider,
      Provider<Dispatcher.Home> mHomeDispatcherProvider, Provider<Dispatcher.Orders> mOrdersDispatcherProvider,
      Provider<CountryCode> mCountryCodeProvider, Provider<Environment> mEnvironmentProvider,
      Provider<PerformanceLogger> mPerformanceLoggerProvider) {
    return new WebCheckoutActivity_MembersInjector(environmentProvider, networkConfigurationProvider, eventLoggerProvider, mBasketCacheProvider, mCheckoutDataProvider, mDynamicConfigProvider, mPreferencesProvider, mRecentSearchManagerProvider, mHomeDispatcherProvider, mOrdersDispatcherProvider, mCountryCodeProvider, mEnvironmentProvider, mPerformanceLoggerProvider);
  }

  /**
   * Providers are resolved at injection time, not at construction, so each call asks every
   * provider again; whether that yields a fresh object or a shared one is up to each provider. If
   * any get() throws, the fields set before it stay written and the rest are left as they were.
   */
  @Override
  public void injectMembers(WebCheckoutActivity instance) {
    // The first three values go to BrowserActivity_MembersInjector rather than to the methods
    // below, so changing how those fields are set means changing that class.
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectEnvironment(instance, environmentProvider.get());
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    com.renvalio.webcheckout.intl.BrowserActivity_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    injectMBasketCache(instance, mBasketCacheProvider.get());
    injectMCheckoutData(instance, mCheckoutDataProvider.get());
    injectMDynamicConfig(instance, mDynamicConfigProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMRecentSearchManager(instance, mRecentSearchManagerProvider.get());
    injectMHomeDispatcher(instance, mHomeDispatcherProvider.get());
    injectMOrdersDispatcher(instance, mOrdersDispatcherProvider.get());
    injectMCountryCode(instance, mCountryCodeProvider.get());
    // This is the second Environment lookup. mEnvironmentProvider.get() runs here even though
    // environmentProvider.get() already ran above, so this field gets whatever this provider
    // returns on its own.
    injectMEnvironment(instance, mEnvironmentProvider.get());
    injectMPerformanceLogger(instance, mPerformanceLoggerProvider.get());
  }

  /**
   * The annotation string names the exact field the method writes and must change together with
   * the field name in WebCheckoutActivity. The setter assigns the value as given, and the
   * component checks its values for null before calling it.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mBasketCache")
  public static void injectMBasketCache(WebCheckoutActivity instance, BasketCache mBasketCache) {
    instance.mBasketCache = mBasketCache;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mCheckoutData")
  public static void injectMCheckoutData(WebCheckoutActivity instance,
      CheckoutDispatcher.DispatcherData mCheckoutData) {
    instance.mCheckoutData = mCheckoutData;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mDynamicConfig")
  public static void injectMDynamicConfig(WebCheckoutActivity instance,
      DynamicConfig mDynamicConfig) {
    instance.mDynamicConfig = mDynamicConfig;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mPreferences")
  public static void injectMPreferences(WebCheckoutActivity instance,
      RenvaLioPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mRecentSearchManager")
  public static void injectMRecentSearchManager(WebCheckoutActivity instance,
      RecentSearchManager mRecentSearchManager) {
    instance.mRecentSearchManager = mRecentSearchManager;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mHomeDispatcher")
  public static void injectMHomeDispatcher(WebCheckoutActivity instance, Dispatcher.Home mHomeDispatcher) {
    instance.mHomeDispatcher = mHomeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mOrdersDispatcher")
  public static void injectMOrdersDispatcher(WebCheckoutActivity instance,
      Dispatcher.Orders mOrdersDispatcher) {
    instance.mOrdersDispatcher = mOrdersDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mCountryCode")
  public static void injectMCountryCode(WebCheckoutActivity instance, CountryCode mCountryCode) {
    instance.mCountryCode = mCountryCode;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mEnvironment")
  public static void injectMEnvironment(WebCheckoutActivity instance, Environment mEnvironment) {
    instance.mEnvironment = mEnvironment;
  }

  /**
   * This is the last of the setters. Like the others, it overwrites any value already in the
   * field, so calling injectMembers twice replaces every field with new provider results.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.intl.WebCheckoutActivity.mPerformanceLogger")
  public static void injectMPerformanceLogger(WebCheckoutActivity instance,
      PerformanceLogger mPerformanceLogger) {
    instance.mPerformanceLogger = mPerformanceLogger;
  }
}
