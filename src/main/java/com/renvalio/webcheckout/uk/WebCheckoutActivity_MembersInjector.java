/*
 * Fills the dependency fields of a WebCheckoutActivity from javax.inject providers, as a dagger
 * MembersInjector. The constructor or the static create method stores one provider per injection
 * point, and injectMembers calls each provider once and passes the value to a setter. The first
 * three values go to BrowserActivity_MembersInjector setters. The rest go to the public static
 * setters here, which do a plain field assignment and can also be called directly with no injector
 * instance. EventLogger, CrashLogger and NetworkConfiguration each have two providers, so one
 * injectMembers call fetches each of those types twice.
 */
package com.renvalio.webcheckout.uk;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModelViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state besides the nineteen providers, which are final and set once, so one injector can
 * be reused for any number of activity instances.
 */
public final class WebCheckoutActivity_MembersInjector implements MembersInjector<WebCheckoutActivity> {
  /**
   * Each field pairs with exactly one setter call in injectMembers, in declaration order, and no
   * provider is read anywhere else.
   */
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<BasketCache> basketCacheProvider;

  private final Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider;

  private final Provider<JECookieManager> cookieManagerProvider;

  private final Provider<PushToRateTriggerCalculator> pushToRateTriggerCalculatorProvider;

  private final Provider<Dispatcher.Account> accountDispatcherProvider;

  /**
   * This second EventLogger provider, like the duplicate CrashLogger and NetworkConfiguration
   * providers, feeds this class's own setter, while the first one feeds the
   * BrowserActivity_MembersInjector setter.
   */
  private final Provider<EventLogger> duplicateEventLoggerProvider;

  private final Provider<CrashLogger> duplicateCrashLoggerProvider;

  private final Provider<OrderEventLogger> orderEventLoggerProvider;

  private final Provider<NetworkConfiguration> duplicateNetworkConfigurationProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<UkWebCheckoutViewModelViewModelFactory> viewModelFactoryProvider;

  private final Provider<PerformanceLogger> performanceLoggerProvider;

  /**
   * Only stores the providers and checks none of them for null here, so a null provider fails
   * later, at its get() inside injectMembers, not at construction.
   */
  public WebCheckoutActivity_MembersInjector(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<BasketCache> basketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider,
      Provider<JECookieManager> cookieManagerProvider,
      Provider<PushToRateTriggerCalculator> pushToRateTriggerCalculatorProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<EventLogger> duplicateEventLoggerProvider,
      Provider<CrashLogger> duplicateCrashLoggerProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider,
      Provider<NetworkConfiguration> duplicateNetworkConfigurationProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<UkWebCheckoutViewModelViewModelFactory> viewModelFactoryProvider,
      Provider<PerformanceLogger> performanceLoggerProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.basketCacheProvider = basketCacheProvider;
    this.checkoutDataProvider = checkoutDataProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.pushToRateTriggerCalculatorProvider = pushToRateTriggerCalculatorProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.duplicateEventLoggerProvider = duplicateEventLoggerProvider;
    this.duplicateCrashLoggerProvider = duplicateCrashLoggerProvider;
    this.orderEventLoggerProvider = orderEventLoggerProvider;
    this.duplicateNetworkConfigurationProvider = duplicateNetworkConfigurationProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
  }

  /**
   * Takes the same nineteen parameters in the same order as the constructor. Several share a type,
   * such as the two Provider<EventLogger> and two Provider<NetworkConfiguration>, so a swapped
   * pair still compiles and silently sends the duplicate provider to the other setter.
   */
  public static MembersInjector<WebCheckoutActivity> create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<BasketCache> basketCacheProvider,
      Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider,
      Provider<JECookieManager> cookieManagerProvider,
      Provider<PushToRateTriggerCalculator> pushToRateTriggerCalculatorProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<EventLogger> duplicateEventLoggerProvider,
      Provider<CrashLogger> duplicateCrashLoggerProvider,
      Provider<OrderEventLogger> orderEventLoggerProvider,
      Provider<NetworkConfiguration> duplicateNetworkConfigurationProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<UkWebCheckoutViewModelViewModelFactory> viewModelFactoryProvider,
      Provider<PerformanceLogger> performanceLoggerProvider) {
    return new WebCheckoutActivity_MembersInjector(networkConfigurationProvider, eventLoggerProvider, crashLoggerProvider, dynamicConfigProvider, basketCacheProvider, checkoutDataProvider, cookieManagerProvider, pushToRateTriggerCalculatorProvider, accountDispatcherProvider, duplicateEventLoggerProvider, duplicateCrashLoggerProvider, orderEventLoggerProvider, duplicateNetworkConfigurationProvider, renvaLioPreferencesProvider, homeDispatcherProvider, ordersDispatcherProvider, authStateProviderProvider, viewModelFactoryProvider, performanceLoggerProvider);
  }

  /**
   * Runs the setters strictly top to bottom, calling get() once for each provider on every call.
   * If a provider throws, the fields set before it keep their values and the later ones stay
   * unset, because nothing is rolled back.
   */
  @Override
  public void injectMembers(WebCheckoutActivity instance) {
    // The first NetworkConfiguration, EventLogger and CrashLogger values go through
    // BrowserActivity_MembersInjector, before any WebCheckoutActivity-specific setter runs.
    BrowserActivity_MembersInjector.injectMNetworkConfiguration(instance, networkConfigurationProvider.get());
    BrowserActivity_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    BrowserActivity_MembersInjector.injectMCrashLogger(instance, crashLoggerProvider.get());
    injectMDynamicConfig(instance, dynamicConfigProvider.get());
    injectMBasketCache(instance, basketCacheProvider.get());
    injectMCheckoutData(instance, checkoutDataProvider.get());
    injectMJECookieManager(instance, cookieManagerProvider.get());
    injectMPushToRateTriggerCalculator(instance, pushToRateTriggerCalculatorProvider.get());
    injectMAccountDispatcher(instance, accountDispatcherProvider.get());
    // These three use the duplicate providers and run after the BrowserActivity_MembersInjector
    // calls. For example, with two unscoped EventLogger providers, one injection can call two
    // different get() methods and receive two separate EventLogger objects.
    injectMEventLogger(instance, duplicateEventLoggerProvider.get());
    injectMCrashLogger(instance, duplicateCrashLoggerProvider.get());
    injectMOrderEventLogger(instance, orderEventLoggerProvider.get());
    injectMNetworkConfiguration(instance, duplicateNetworkConfigurationProvider.get());
    injectMRenvaLioPreferences(instance, renvaLioPreferencesProvider.get());
    injectMHomeDispatcher(instance, homeDispatcherProvider.get());
    injectMOrdersDispatcher(instance, ordersDispatcherProvider.get());
    injectMAuthStateProvider(instance, authStateProviderProvider.get());
    injectUkWebCheckoutViewModelViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPerformanceLogger(instance, performanceLoggerProvider.get());
  }

  /**
   * Like every setter below, it assigns the argument straight to the instance field with no null
   * check. It is public and static so a component can inject without building this class.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mDynamicConfig")
  public static void injectMDynamicConfig(WebCheckoutActivity instance,
      DynamicConfig mDynamicConfig) {
    instance.dynamicConfig = mDynamicConfig;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mBasketCache")
  public static void injectMBasketCache(WebCheckoutActivity instance, BasketCache mBasketCache) {
    instance.basketCache = mBasketCache;
  }

  /**
   * Stores the CheckoutDispatcher.DispatcherData object as given, so the activity sees any later
   * changes made to that same object.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mCheckoutData")
  public static void injectMCheckoutData(WebCheckoutActivity instance,
      CheckoutDispatcher.DispatcherData mCheckoutData) {
    instance.checkoutData = mCheckoutData;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mJECookieManager")
  public static void injectMJECookieManager(WebCheckoutActivity instance,
      JECookieManager mJECookieManager) {
    instance.cookieManager = mJECookieManager;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mPushToRateTriggerCalculator")
  public static void injectMPushToRateTriggerCalculator(WebCheckoutActivity instance,
      PushToRateTriggerCalculator mPushToRateTriggerCalculator) {
    instance.pushToRateTriggerCalculator = mPushToRateTriggerCalculator;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mAccountDispatcher")
  public static void injectMAccountDispatcher(WebCheckoutActivity instance,
      Dispatcher.Account mAccountDispatcher) {
    instance.accountDispatcher = mAccountDispatcher;
  }

  /**
   * Has the same EventLogger parameter type as the BrowserActivity_MembersInjector setter, but it
   * writes this class's eventLogger field. Renaming either field means changing only the setter
   * that writes it.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mEventLogger")
  public static void injectMEventLogger(WebCheckoutActivity instance, EventLogger mEventLogger) {
    instance.eventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mCrashLogger")
  public static void injectMCrashLogger(WebCheckoutActivity instance, CrashLogger mCrashLogger) {
    instance.crashLogger = mCrashLogger;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mOrderEventLogger")
  public static void injectMOrderEventLogger(WebCheckoutActivity instance,
      OrderEventLogger mOrderEventLogger) {
    instance.orderEventLogger = mOrderEventLogger;
  }

  /**
   * Writes networkConfiguration on WebCheckoutActivity with the value from the duplicate
   * NetworkConfiguration provider, not the one passed to the BrowserActivity_MembersInjector
   * setter.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mNetworkConfiguration")
  public static void injectMNetworkConfiguration(WebCheckoutActivity instance,
      NetworkConfiguration mNetworkConfiguration) {
    instance.networkConfiguration = mNetworkConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mRenvaLioPreferences")
  public static void injectMRenvaLioPreferences(WebCheckoutActivity instance,
      RenvaLioPreferences mRenvaLioPreferences) {
    instance.renvaLioPreferences = mRenvaLioPreferences;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mHomeDispatcher")
  public static void injectMHomeDispatcher(WebCheckoutActivity instance,
      Dispatcher.Home mHomeDispatcher) {
    instance.homeDispatcher = mHomeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mOrdersDispatcher")
  public static void injectMOrdersDispatcher(WebCheckoutActivity instance,
      Dispatcher.Orders mOrdersDispatcher) {
    instance.ordersDispatcher = mOrdersDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mAuthStateProvider")
  public static void injectMAuthStateProvider(WebCheckoutActivity instance,
      AuthStateProvider mAuthStateProvider) {
    instance.authStateProvider = mAuthStateProvider;
  }

  /**
   * Unlike its neighbours, the parameter and setter name carry no m prefix. The value still lands
   * in the viewModelFactory field.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.ukWebCheckoutViewModelViewModelFactory")
  public static void injectUkWebCheckoutViewModelViewModelFactory(WebCheckoutActivity instance,
      UkWebCheckoutViewModelViewModelFactory ukWebCheckoutViewModelViewModelFactory) {
    instance.viewModelFactory = ukWebCheckoutViewModelViewModelFactory;
  }

  /**
   * The last setter in injectMembers. A performance logger provider that fails therefore leaves
   * every other field already injected.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.WebCheckoutActivity.mPerformanceLogger")
  public static void injectMPerformanceLogger(WebCheckoutActivity instance,
      PerformanceLogger mPerformanceLogger) {
    instance.performanceLogger = mPerformanceLogger;
  }
}
