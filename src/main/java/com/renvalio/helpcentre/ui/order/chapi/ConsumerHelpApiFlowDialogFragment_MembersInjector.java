/*
 * A Dagger MembersInjector fills the five @Inject fields of ConsumerHelpApiFlowDialogFragment. It
 * keeps one Provider per field. injectMembers asks each provider for a value and hands it to the
 * matching static setter, which writes the fragment's field directly. Those direct writes only
 * compile because the fields are package-private and this class sits in the same package. Moving
 * either class or making the fields private therefore breaks injection.
 */
package com.renvalio.helpcentre.ui.order.chapi;

import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.delegate.HelpCentreLoginActivityResultDelegate;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConsumerHelpApiFlowDialogFragment_MembersInjector implements MembersInjector<ConsumerHelpApiFlowDialogFragment> {
  /**
   * There is one provider per injected field, listed in the same order that injectMembers assigns
   * them.
   */
  private final Provider<FlowTypeBinder> flowTypeBinderProvider;

  private final Provider<HelpCentreConfiguration> configurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<AccountDispatcher> accountDispatcherProvider;

  private final Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider;

  /**
   * Stores the providers as given; the constructor does not call get() on any of them.
   */
  public ConsumerHelpApiFlowDialogFragment_MembersInjector(
      Provider<FlowTypeBinder> flowTypeBinderProvider,
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider) {
    this.flowTypeBinderProvider = flowTypeBinderProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.loginActivityDelegateProvider = loginActivityDelegateProvider;
  }

  /**
   * A static factory that passes the same five providers straight to the constructor.
   */
  public static MembersInjector<ConsumerHelpApiFlowDialogFragment> create(
      Provider<FlowTypeBinder> flowTypeBinderProvider,
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<AccountDispatcher> accountDispatcherProvider,
      Provider<HelpCentreLoginActivityResultDelegate> loginActivityDelegateProvider) {
    return new ConsumerHelpApiFlowDialogFragment_MembersInjector(flowTypeBinderProvider, configurationProvider, analyticsProvider, accountDispatcherProvider, loginActivityDelegateProvider);
  }

  /**
   * Assigns the five fields in a fixed order and calls get() on each provider every time it runs.
   * Whether the fragment receives a shared instance or a new one depends on how each type is
   * bound.
   */
  @Override
  public void injectMembers(ConsumerHelpApiFlowDialogFragment instance) {
    injectMFlowTypeBinder(instance, flowTypeBinderProvider.get());
    injectMHelpCentreConfiguration(instance, configurationProvider.get());
    injectMHelpCentreAnalytics(instance, analyticsProvider.get());
    injectMAccountDispatcher(instance, accountDispatcherProvider.get());
    injectMLoginActivityDelegate(instance, loginActivityDelegateProvider.get());
  }

  /**
   * The annotation names the field this setter fills. The setter can also be called alone, for
   * example to put a test double into one field.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment.mFlowTypeBinder")
  public static void injectMFlowTypeBinder(ConsumerHelpApiFlowDialogFragment instance,
      FlowTypeBinder mFlowTypeBinder) {
    instance.mFlowTypeBinder = mFlowTypeBinder;
  }

  /**
   * Makes the same direct write for the configuration used by openLink.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(ConsumerHelpApiFlowDialogFragment instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.mHelpCentreConfiguration = mHelpCentreConfiguration;
  }

  /**
   * Makes the same direct write for the analytics object, which injectDependencies then passes to
   * the template factory.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment.mHelpCentreAnalytics")
  public static void injectMHelpCentreAnalytics(ConsumerHelpApiFlowDialogFragment instance,
      HelpCentreAnalytics mHelpCentreAnalytics) {
    instance.mHelpCentreAnalytics = mHelpCentreAnalytics;
  }

  /**
   * Makes the same direct write for the dispatcher that login uses to open the login screen.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment.mAccountDispatcher")
  public static void injectMAccountDispatcher(ConsumerHelpApiFlowDialogFragment instance,
      AccountDispatcher mAccountDispatcher) {
    instance.mAccountDispatcher = mAccountDispatcher;
  }

  /**
   * Makes the same direct write for the login delegate, whose listener onCreate sets after
   * injection.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.order.chapi.ConsumerHelpApiFlowDialogFragment.mLoginActivityDelegate")
  public static void injectMLoginActivityDelegate(ConsumerHelpApiFlowDialogFragment instance,
      HelpCentreLoginActivityResultDelegate mLoginActivityDelegate) {
    instance.mLoginActivityDelegate = mLoginActivityDelegate;
  }
}
