/*
 * Fills OrderTrackingActivity's injected fields: it holds one Provider per field, and
 * injectMembers pulls a value from each and writes it straight into the activity. Instances come
 * from create, which only forwards to the constructor. Each static injectX method sets a single
 * field and can be called on its own. Because get() is called on every injectMembers call, whether
 * two activities share an object depends on each provider's scope, not on this class.
 */
package com.renvalio.orders.ui.orderdetails.ordertracking.drivermap;

import com.renvalio.analytics.EventLogger;
import com.renvalio.experiment.fullstack.CountdownTimerFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.orders.config.CountryOrdersConfig;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshReceiver;
import com.renvalio.orders.utils.MapIconUtility;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrderTrackingViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderTrackingActivity_MembersInjector
    implements MembersInjector<OrderTrackingActivity> {
  /**
   * Each Provider is kept rather than its value so that a fresh get() happens per injection.
   */
  private final Provider<DriverLocationProvider> driverLocationProvider;

  private final Provider<PubNubOrderStatusProvider> pubNubOrderStatusProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Feeds mOrderTrackingViewModelFactory. The provider and field names differ, so match them
   * through injectMembers.
   */
  private final Provider<OrderTrackingViewModelFactory> viewModelFactoryProvider;

  private final Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider;

  private final Provider<CountryOrdersConfig> countryOrdersConfigProvider;

  private final Provider<MapIconUtility> mapIconUtilityProvider;

  /**
   * Feeds mOrdersExperimentFacilitator, whose isPubNubOrderStatusEnabled flag is read once when
   * the presenter is built.
   */
  private final Provider<OrdersExperimentFacilitator> orderExperimentFacilitatorProvider;

  private final Provider<CountdownTimerFeature> countdownTimerFeatureProvider;

  /**
   * The argument order must match create and the field list. Swapping two providers of different
   * types fails to compile, but the order is still fixed.
   */
  public OrderTrackingActivity_MembersInjector(
      Provider<DriverLocationProvider> driverLocationProvider,
      Provider<PubNubOrderStatusProvider> pubNubOrderStatusProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<OrderTrackingViewModelFactory> viewModelFactoryProvider,
      Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider,
      Provider<CountryOrdersConfig> countryOrdersConfigProvider,
      Provider<MapIconUtility> mapIconUtilityProvider,
      Provider<OrdersExperimentFacilitator> orderExperimentFacilitatorProvider,
      Provider<CountdownTimerFeature> countdownTimerFeatureProvider) {
    this.driverLocationProvider = driverLocationProvider;
    this.pubNubOrderStatusProvider = pubNubOrderStatusProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.orderStatusRefreshReceiverProvider = orderStatusRefreshReceiverProvider;
    this.countryOrdersConfigProvider = countryOrdersConfigProvider;
    this.mapIconUtilityProvider = mapIconUtilityProvider;
    this.orderExperimentFacilitatorProvider = orderExperimentFacilitatorProvider;
    this.countdownTimerFeatureProvider = countdownTimerFeatureProvider;
  }

  /**
   * Static factory that passes its arguments straight through to the constructor.
   */
  public static MembersInjector<OrderTrackingActivity> create(
                                                              Provider<DriverLocationProvider> driverLocationProvider,
                                                              Provider<PubNubOrderStatusProvider> pubNubOrderStatusProvider,
                                                              Provider<EventLogger> eventLoggerProvider,
                                                              Provider<CrashLogger> crashLoggerProvider,
                                                              Provider<OrderTrackingViewModelFactory> viewModelFactoryProvider,
                                                              Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider,
                                                              Provider<CountryOrdersConfig> countryOrdersConfigProvider,
                                                              Provider<MapIconUtility> mapIconUtilityProvider,
                                                              Provider<OrdersExperimentFacilitator> orderExperimentFacilitatorProvider,
                                                              Provider<CountdownTimerFeature> countdownTimerFeatureProvider) {
    return new OrderTrackingActivity_MembersInjector(driverLocationProvider, pubNubOrderStatusProvider, eventLoggerProvider, crashLoggerProvider, viewModelFactoryProvider, orderStatusRefreshReceiverProvider, countryOrdersConfigProvider, mapIconUtilityProvider, orderExperimentFacilitatorProvider, countdownTimerFeatureProvider);
  }

  /**
   * Assigns the fields in declaration order. No assignment reads another injected field, so the
   * order has no effect on the result.
   */
  @Override
  public void injectMembers(OrderTrackingActivity instance) {
    // A provider that throws stops injection partway, leaving the later fields null.
    injectMDriverLocationProvider(instance, driverLocationProvider.get());
    injectMPubNubOrderStatusProvider(instance, pubNubOrderStatusProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMCrashLogger(instance, crashLoggerProvider.get());
    injectMOrderTrackingViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMOrderStatusRefreshReceiver(instance, orderStatusRefreshReceiverProvider.get());
    injectMCountryOrdersConfig(instance, countryOrdersConfigProvider.get());
    injectMMapIconUtility(instance, mapIconUtilityProvider.get());
    injectMOrdersExperimentFacilitator(instance, orderExperimentFacilitatorProvider.get());
    injectMCountdownTimerFeature(instance, countdownTimerFeatureProvider.get());
  }

  /**
   * Names in full the activity field this setter writes.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mDriverLocationProvider")
  public static void injectMDriverLocationProvider(OrderTrackingActivity instance,
      DriverLocationProvider mDriverLocationProvider) {
    // The direct write works because the field is package-private and this class is in the same
    // package.
    instance.mDriverLocationProvider = mDriverLocationProvider;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mPubNubOrderStatusProvider")
  public static void injectMPubNubOrderStatusProvider(OrderTrackingActivity instance,
      PubNubOrderStatusProvider mPubNubOrderStatusProvider) {
    instance.mPubNubOrderStatusProvider = mPubNubOrderStatusProvider;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mEventLogger")
  public static void injectMEventLogger(OrderTrackingActivity instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mCrashLogger")
  public static void injectMCrashLogger(OrderTrackingActivity instance, CrashLogger mCrashLogger) {
    instance.mCrashLogger = mCrashLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mOrderTrackingViewModelFactory")
  public static void injectMOrderTrackingViewModelFactory(OrderTrackingActivity instance,
      OrderTrackingViewModelFactory mOrderTrackingViewModelFactory) {
    // The activity passes this factory to ViewModelProviders, so it must be set before the view
    // model is requested in onCreate.
    instance.mOrderTrackingViewModelFactory = mOrderTrackingViewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mOrderStatusRefreshReceiver")
  public static void injectMOrderStatusRefreshReceiver(OrderTrackingActivity instance,
      OrderStatusRefreshReceiver mOrderStatusRefreshReceiver) {
    instance.mOrderStatusRefreshReceiver = mOrderStatusRefreshReceiver;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mCountryOrdersConfig")
  public static void injectMCountryOrdersConfig(OrderTrackingActivity instance,
      CountryOrdersConfig mCountryOrdersConfig) {
    instance.mCountryOrdersConfig = mCountryOrdersConfig;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mMapIconUtility")
  public static void injectMMapIconUtility(OrderTrackingActivity instance,
      MapIconUtility mMapIconUtility) {
    // The activity also uses this utility in onDestroy and onLowMemory to clear its icon cache.
    instance.mMapIconUtility = mMapIconUtility;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mOrdersExperimentFacilitator")
  public static void injectMOrdersExperimentFacilitator(OrderTrackingActivity instance,
      OrdersExperimentFacilitator mOrdersExperimentFacilitator) {
    instance.mOrdersExperimentFacilitator = mOrdersExperimentFacilitator;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity.mCountdownTimerFeature")
  public static void injectMCountdownTimerFeature(OrderTrackingActivity instance,
      CountdownTimerFeature mCountdownTimerFeature) {
    // The feature's isFeatureEnabled is read both when the presenter is built and in
    // isDriverTrackingEnabled.
    instance.mCountdownTimerFeature = mCountdownTimerFeature;
  }
}
