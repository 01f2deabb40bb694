/*
 * Fills the eight injected fields of ConsumerHelpApiFlowFragment from Dagger providers. The
 * constructor and create only store the providers; injectMembers then calls get on each of them
 * once per injection and assigns each result to the matching package-private field, which is why
 * this class sits in the same package as the fragment. The static inject methods each set one
 * field from a value passed in directly, without going through a provider.
 */
package com.renvalio.helpcentre.ui.order.chapi;

import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.kirk.Kirk;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConsumerHelpApiFlowFragment_MembersInjector implements
        MembersInjector<ConsumerHelpApiFlowFragment> {
  /**
   * There is one provider per injected field; whether get returns a new or a shared object depends
   * on the binding behind that provider.
   */
  private final Provider<DeferredActionHandler> deferredActionHandlerProvider;

  private final Provider<FlowTypeBinder> flowTypeBinderProvider;

  private final Provider<ConsumerHelpApiService> mConsumerHelpApiServiceProvider;

  private final Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider;

  private final Provider<Kirk> mKirkProvider;

  private final Provider<HelpCentreAnalytics> mHelpCentreAnalyticsProvider;

  private final Provider<AccountDispatcher> mAccountDispatcherProvider;

  private final Provider<HelpCentreLoginActivityResultDelegate> mLoginActivityDelegateProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public ConsumerHelpApiFlowFragment_MembersInjector(
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<FlowTypeBinder> flowTypeBinderProvider,
      Provider<ConsumerHelpApiService> mConsumerHelpApiServiceProvider,
      Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider,
      Provider<Kirk> mKirkProvider, Provider<HelpCentreAnalytics> mHelpCentreAnalyticsProvider,
      Provider<AccountDispatcher> mAccountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> mLoginActivityDelegateProvider) {
    this.deferredActionHandlerProvider = deferredActionHandlerProvider;
    this.flowTypeBinderProvider = flowTypeBinderProvider;
    this.mConsumerHelpApiServiceProvider = mConsumerHelpApiServiceProvider;
    this.mHelpCentreConfigurationProvider = mHelpCentreConfigurationProvider;
    this.mKirkProvider = mKirkProvider;
    this.mHelpCentreAnalyticsProvider = mHelpCentreAnalyticsProvider;
    this.mAccountDispatcherProvider = mAccountDispatcherProvider;
    this.mLoginActivityDelegateProvider = mLoginActivityDelegateProvider;
  }

  /**
   * Factory entry point; it passes the providers to the constructor in the same order it receives
   * them.
   */
  public static MembersInjector<ConsumerHelpApiFlowFragment> create(
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<FlowTypeBinder> flowTypeBinderProvider,
      Provider<ConsumerHelpApiService> mConsumerHelpApiServiceProvider,
      Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider,
      Provider<Kirk> mKirkProvider, Provider<HelpCentreAnalytics> mHelpCentreAnalyticsProvider,
      Provider<AccountDispatcher> mAccountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> mLoginActivityDelegateProvider) {
    return new ConsumerHelpApiFlowFragment_MembersInjector(
        deferredActionHandlerProvider, 
        flowTypeBinderProvider, 
        mConsumerHelpApiServiceProvider, 
        mHelpCentreConfigurationProvider, 
        mKirkProvider, 
        mHelpCentreAnalyticsProvider, 
        mAccountDispatcherProvider, 
        mLoginActivityDelegateProvider);
  }

  @Override
  public void injectMembers(ConsumerHelpApiFlowFragment instance) {
    instance.deferredActionHandler = deferredActionHandlerProvider.get();
    instance.flowTypeBinder = flowTypeBinderProvider.get();
    instance.consumerHelpApiService = mConsumerHelpApiServiceProvider.get();
    instance.helpCentreConfiguration = mHelpCentreConfigurationProvider.get();
    instance.kirk = mKirkProvider.get();
    instance.helpCentreAnalytics = mHelpCentreAnalyticsProvider.get();
    instance.accountDispatcher = mAccountDispatcherProvider.get();
    instance.loginActivityDelegate = mLoginActivityDelegateProvider.get();
  }

  
  /**
   * Sets only the deferred action handler, from a value the caller has already built.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mDeferredActionHandler")
  public static void injectMDeferredActionHandler(ConsumerHelpApiFlowFragment instance,
      DeferredActionHandler mDeferredActionHandler) {
    instance.deferredActionHandler = mDeferredActionHandler;
  }

  
  /**
   * Sets only the flow type binder, which showFlow uses to fill the template.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mFlowTypeBinder")
  public static void injectMFlowTypeBinder(ConsumerHelpApiFlowFragment instance,
      FlowTypeBinder mFlowTypeBinder) {
    instance.flowTypeBinder = mFlowTypeBinder;
  }

  
  /**
   * Sets only the network service, which onActivityCreated hands to the view model factory.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mConsumerHelpApiService")
  public static void injectMConsumerHelpApiService(ConsumerHelpApiFlowFragment instance,
      ConsumerHelpApiService mConsumerHelpApiService) {
    instance.consumerHelpApiService = mConsumerHelpApiService;
  }

  
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(ConsumerHelpApiFlowFragment instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.helpCentreConfiguration = mHelpCentreConfiguration;
  }

  
  /**
   * Sets only the Kirk logger, which onStart and the view model factory both use.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mKirk")
  public static void injectMKirk(ConsumerHelpApiFlowFragment instance, Kirk mKirk) {
    instance.kirk = mKirk;
  }

  
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mHelpCentreAnalytics")
  public static void injectMHelpCentreAnalytics(ConsumerHelpApiFlowFragment instance,
      HelpCentreAnalytics mHelpCentreAnalytics) {
    instance.helpCentreAnalytics = mHelpCentreAnalytics;
  }

  
  /**
   * Sets only the account dispatcher, which the fragment's login method uses.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mAccountDispatcher")
  public static void injectMAccountDispatcher(ConsumerHelpApiFlowFragment instance,
      AccountDispatcher mAccountDispatcher) {
    instance.accountDispatcher = mAccountDispatcher;
  }

  
  /**
   * Sets only the login delegate; onCreate registers the fragment as its listener, so the field
   * must be set before then.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowFragment.mLoginActivityDelegate")
  public static void injectMLoginActivityDelegate(ConsumerHelpApiFlowFragment instance,
      HelpCentreLoginActivityResultDelegate mLoginActivityDelegate) {
    instance.loginActivityDelegate = mLoginActivityDelegate;
  }
}
