/*
 * Fills the four @Inject fields of OrdersActivity from providers. The graph creates one injector
 * through create; injectMembers then fetches a value from each provider and assigns it straight to
 * the activity's package-private field. The order is refresh receiver, view model factory, home
 * dispatcher, experiment facilitator. Each static inject method sets a single field, which works
 * because this class shares the activity's package.
 */
package com.renvalio.orders.ui;

import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.orders.ui.pushnotifications.OrderStatusRefreshReceiver;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.orders.viewmodel.OrdersViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  /**
   * One provider per injected field. Values are fetched on each injectMembers call, not when the
   * injector is built.
   */
  private final Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider;

  private final Provider<OrdersViewModelFactory> viewModelFactoryProvider;

  private final Provider<HomeDispatcher> homeDispatcherProvider;

  private final Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider;

  public OrdersActivity_MembersInjector(
      Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider,
      Provider<OrdersViewModelFactory> viewModelFactoryProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider) {
    this.orderStatusRefreshReceiverProvider = orderStatusRefreshReceiverProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.ordersExperimentFacilitatorProvider = ordersExperimentFacilitatorProvider;
  }

  public static MembersInjector<OrdersActivity> create(
      Provider<OrderStatusRefreshReceiver> orderStatusRefreshReceiverProvider,
      Provider<OrdersViewModelFactory> viewModelFactoryProvider,
      Provider<HomeDispatcher> homeDispatcherProvider,
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider) {
    return new OrdersActivity_MembersInjector(orderStatusRefreshReceiverProvider, viewModelFactoryProvider, homeDispatcherProvider, ordersExperimentFacilitatorProvider);
  }

  /**
   * Writes the field directly, with no null check on the value supplied.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.OrdersActivity.mHomeDispatcher")
  public static void injectMHomeDispatcher(OrdersActivity instance, HomeDispatcher mHomeDispatcher) {
    instance.homeDispatcher = mHomeDispatcher;
  }

  /**
   * Assigns the receiver that registerOrderStatusRefreshObserver later hands to the lifecycle
   * observer.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.OrdersActivity.mOrderStatusRefreshReceiver")
  public static void injectMOrderStatusRefreshReceiver(OrdersActivity instance,
      OrderStatusRefreshReceiver mOrderStatusRefreshReceiver) {
    instance.orderStatusRefreshReceiver = mOrderStatusRefreshReceiver;
  }

  /**
   * The facilitator set here is read in onStatusRefresh to decide whether the details refresh is
   * left to PubNub.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.OrdersActivity.mOrdersExperimentFacilitator")
  public static void injectMOrdersExperimentFacilitator(OrdersActivity instance,
      OrdersExperimentFacilitator mOrdersExperimentFacilitator) {
    instance.ordersExperimentFacilitator = mOrdersExperimentFacilitator;
  }

  /**
   * viewModelFactory must be set before onCreate obtains the view model from ViewModelProviders.
   */
  @InjectedFieldSignature("com.renvalio.orders.ui.OrdersActivity.mViewModelFactory")
  public static void injectMViewModelFactory(OrdersActivity instance,
      OrdersViewModelFactory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
    injectMOrderStatusRefreshReceiver(instance, orderStatusRefreshReceiverProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMHomeDispatcher(instance, homeDispatcherProvider.get());
    injectMOrdersExperimentFacilitator(instance, ordersExperimentFacilitatorProvider.get());
  }
}
