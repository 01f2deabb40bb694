/*
 * Fills the dependency fields of an OrdersHistoryFragment through Dagger's MembersInjector
 * contract. The constructor or create stores nine Providers, and injectMembers takes one value
 * from each and writes it into the matching fragment field through the static inject methods.
 * Nothing is cached here: each injectMembers call asks every Provider again, so whether instances
 * are shared depends on how those Providers are bound. Fields are assigned directly from another
 * class, so the target fields cannot be private in OrdersHistoryFragment.
 */
package com.renvalio.orders.ui.orderhistory;

import com.renvalio.analytics.EventLogger;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.ReorderDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.GlazeOrderHistoryFeature;
import com.renvalio.orders.ui.orderhistory.adapter.OrdersHistoryAdapter;
import com.renvalio.orders.utils.LocationResolver;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrdersHistoryFragment_MembersInjector
    implements MembersInjector<OrdersHistoryFragment> {
  /**
   * One Provider per injected fragment field, each final and set once in the constructor.
   */
  private final Provider<OrdersViewModelFactory> viewModelFactoryProvider;

  private final Provider<OrdersHistoryAdapter> ordersHistoryAdapterProvider;

  private final Provider<Boom> boomProvider;

  private final Provider<HomeDispatcher> homeDispatcherProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider;

  private final Provider<GlazeOrderHistoryFeature> glazeOrderHistoryFeatureProvider;

  private final Provider<ReorderDispatcher> reorderDispatcherProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  /**
   * Only stores references and checks nothing, so a null Provider fails with a
   * NullPointerException when injectMembers runs, not here.
   */
  public OrdersHistoryFragment_MembersInjector(
      Provider<OrdersViewModelFactory> viewModelFactoryProvider,
      Provider<OrdersHistoryAdapter> ordersHistoryAdapterProvider,
      Provider<Boom> boomProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider,
      Provider<GlazeOrderHistoryFeature> glazeOrderHistoryFeatureProvider,
      Provider<ReorderDispatcher> reorderDispatcherProvider,
      Provider<LocationResolver> locationResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ordersHistoryAdapterProvider = ordersHistoryAdapterProvider;
    this.boomProvider = boomProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.ordersExperimentFacilitatorProvider = ordersExperimentFacilitatorProvider;
    this.glazeOrderHistoryFeatureProvider = glazeOrderHistoryFeatureProvider;
    this.reorderDispatcherProvider = reorderDispatcherProvider;
    this.locationResolverProvider = locationResolverProvider;
  }

  /**
   * Static entry point equivalent to the constructor. Every parameter has a different generic
   * type, so passing two arguments in swapped positions is a compile error rather than a silent
   * misbinding.
   */
  public static MembersInjector<OrdersHistoryFragment> create(
      Provider<OrdersViewModelFactory> viewModelFactoryProvider,
      Provider<OrdersHistoryAdapter> ordersHistoryAdapterProvider,
      Provider<Boom> boomProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider,
      Provider<GlazeOrderHistoryFeature> glazeOrderHistoryFeatureProvider,
      Provider<ReorderDispatcher> reorderDispatcherProvider,
      Provider<LocationResolver> locationResolverProvider) {
    return new OrdersHistoryFragment_MembersInjector(
        viewModelFactoryProvider,
        ordersHistoryAdapterProvider,
        boomProvider,
        homeDispatcherProvider,
        eventLoggerProvider,
        ordersExperimentFacilitatorProvider,
        glazeOrderHistoryFeatureProvider,
        reorderDispatcherProvider,
        locationResolverProvider);
  }

  /**
   * Values are fetched and assigned one at a time in the order below. If a Provider throws, the
   * fields before it are already set and the later ones keep their previous values, which is null
   * for a freshly built fragment. Code that reads these fields before this method has run sees
   * those previous values.
   */
  @Override
  public void injectMembers(OrdersHistoryFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMOrdersHistoryAdapter(instance, ordersHistoryAdapterProvider.get());
    injectMBoom(instance, boomProvider.get());
    injectMHomeDispatcher(instance, homeDispatcherProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMOrdersExperimentFacilitator(instance, ordersExperimentFacilitatorProvider.get());
    injectMGlazeOrderHistoryFeature(instance, glazeOrderHistoryFeatureProvider.get());
    injectMReorderDispatcher(instance, reorderDispatcherProvider.get());
    injectMLocationResolver(instance, locationResolverProvider.get());
  }

  /**
   * Public and static so a caller that already holds a value, rather than a Provider, can set just
   * this field. The annotation string names the field written below and must stay in step with the
   * assignment if the field is renamed.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mViewModelFactory")
  public static void injectMViewModelFactory(
      OrdersHistoryFragment instance, OrdersViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mOrdersHistoryAdapter")
  public static void injectMOrdersHistoryAdapter(
      OrdersHistoryFragment instance, OrdersHistoryAdapter mOrdersHistoryAdapter) {
    instance.mOrdersHistoryAdapter = mOrdersHistoryAdapter;
  }

  /**
   * Same pattern as the other setters: a plain assignment with no null check, so a null from the
   * Provider is stored as is.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mBoom")
  public static void injectMBoom(OrdersHistoryFragment instance, Boom mBoom) {
    instance.mBoom = mBoom;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mHomeDispatcher")
  public static void injectMHomeDispatcher(
      OrdersHistoryFragment instance, HomeDispatcher mHomeDispatcher) {
    instance.mHomeDispatcher = mHomeDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mEventLogger")
  public static void injectMEventLogger(OrdersHistoryFragment instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mOrdersExperimentFacilitator")
  public static void injectMOrdersExperimentFacilitator(
      OrdersHistoryFragment instance, OrdersExperimentFacilitator mOrdersExperimentFacilitator) {
    instance.mOrdersExperimentFacilitator = mOrdersExperimentFacilitator;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mGlazeOrderHistoryFeature")
  public static void injectMGlazeOrderHistoryFeature(
      OrdersHistoryFragment instance,
      GlazeOrderHistoryFeature mGlazeOrderHistoryFeature) {
    instance.mGlazeOrderHistoryFeature = mGlazeOrderHistoryFeature;
  }

  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mReorderDispatcher")
  public static void injectMReorderDispatcher(
      OrdersHistoryFragment instance, ReorderDispatcher mReorderDispatcher) {
    instance.mReorderDispatcher = mReorderDispatcher;
  }

  /**
   * Runs last in injectMembers, so a failure in any earlier Provider leaves this field unset.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment.mLocationResolver")
  public static void injectMLocationResolver(
      OrdersHistoryFragment instance, LocationResolver mLocationResolver) {
    instance.mLocationResolver = mLocationResolver;
  }
}
