/*
 * Fills the seven injected fields of an OrderDetailsPersonalisedHelpFragment from Dagger
 * providers. The constructor or create stores the providers. injectMembers then asks each provider
 * for one value and writes it into the matching fragment field through a public static helper, in
 * the order the providers are declared. The helpers can also be called on their own to set a
 * single field. They assign directly, so the fragment fields must be visible within this package.
 */
package com.renvalio.helpcentre.ui.orderdetails;

import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.experiment.fullstack.OrdersChapiHelpFeature;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderDetailsPersonalisedHelpFragment_MembersInjector implements MembersInjector<OrderDetailsPersonalisedHelpFragment> {
  /**
   * The injector holds providers rather than values, so nothing is resolved when it is built and
   * one injector can fill any number of fragments.
   */
  private final Provider<DeferredActionHandler> deferredActionHandlerProvider;

  private final Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<AccountDispatcher> accountDispatcherProvider;

  private final Provider<DriverReassignTracker> driverReassignTrackerProvider;

  private final Provider<OrdersChapiHelpFeature> ordersChapiHelpFeatureProvider;

  public OrderDetailsPersonalisedHelpFragment_MembersInjector(
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<DriverReassignTracker> driverReassignTrackerProvider,
      Provider<OrdersChapiHelpFeature> ordersChapiHelpFeatureProvider) {
    // Only stores references. No provider is called here and none is null-checked, so a null
    // provider shows up as a NullPointerException on the first injectMembers call.
    this.deferredActionHandlerProvider = deferredActionHandlerProvider;
    this.consumerHelpApiServiceProvider = consumerHelpApiServiceProvider;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.driverReassignTrackerProvider = driverReassignTrackerProvider;
    this.ordersChapiHelpFeatureProvider = ordersChapiHelpFeatureProvider;
  }

  public static MembersInjector<OrderDetailsPersonalisedHelpFragment> create(
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<DriverReassignTracker> driverReassignTrackerProvider,
      Provider<OrdersChapiHelpFeature> ordersChapiHelpFeatureProvider) {
    // Gives the same result as the constructor, typed as the MembersInjector interface. All seven
    // parameters have different types, so passing them in the wrong order would not compile.
    return new OrderDetailsPersonalisedHelpFragment_MembersInjector(deferredActionHandlerProvider, consumerHelpApiServiceProvider, helpCentreConfigurationProvider, analyticsProvider, accountDispatcherProvider, driverReassignTrackerProvider, ordersChapiHelpFeatureProvider);
  }

  @Override
  public void injectMembers(OrderDetailsPersonalisedHelpFragment instance) {
    // Each provider is called exactly once per injection, from top to bottom. If one throws, the
    // fields before it are already written and those after it keep whatever they held, so the
    // fragment can end up partly injected.
    injectDeferredActionHandler(instance, deferredActionHandlerProvider.get());
    injectConsumerHelpApiService(instance, consumerHelpApiServiceProvider.get());
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAccountDispatcher(instance, accountDispatcherProvider.get());
    injectDriverReassignTracker(instance, driverReassignTrackerProvider.get());
    injectOrdersChapiHelpFeature(instance, ordersChapiHelpFeatureProvider.get());
  }

  /**
   * Assigns the value as given, null included. The annotation string names the target field in
   * plain text, so renaming the field breaks this assignment at compile time but leaves the string
   * stale.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.deferredActionHandler")
  public static void injectDeferredActionHandler(
      OrderDetailsPersonalisedHelpFragment instance, DeferredActionHandler deferredActionHandler) {
    instance.deferredActionHandler = deferredActionHandler;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.consumerHelpApiService")
  public static void injectConsumerHelpApiService(
      OrderDetailsPersonalisedHelpFragment instance,
      ConsumerHelpApiService consumerHelpApiService) {
    // Overwrites any earlier value, so a second injectMembers call replaces the service with a new
    // provider result.
    instance.consumerHelpApiService = consumerHelpApiService;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(
      OrderDetailsPersonalisedHelpFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.analytics")
  public static void injectAnalytics(OrderDetailsPersonalisedHelpFragment instance,
      HelpCentreAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.accountDispatcher")
  public static void injectAccountDispatcher(OrderDetailsPersonalisedHelpFragment instance,
      AccountDispatcher accountDispatcher) {
    instance.accountDispatcher = accountDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.driverReassignTracker")
  public static void injectDriverReassignTracker(OrderDetailsPersonalisedHelpFragment instance,
      DriverReassignTracker driverReassignTracker) {
    // When the provider is a DriverReassignTracker_Factory itself, each injection gets a newly
    // built tracker, so two fragments do not share one through this path.
    instance.driverReassignTracker = driverReassignTracker;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment.ordersChapiHelpFeature")
  public static void injectOrdersChapiHelpFeature(OrderDetailsPersonalisedHelpFragment instance,
      OrdersChapiHelpFeature ordersChapiHelpFeature) {
    // This is the last field written. It is set only after every earlier provider call has
    // returned without an exception.
    instance.ordersChapiHelpFeature = ordersChapiHelpFeature;
  }
}
