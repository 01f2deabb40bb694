/*
 * Fills every injected field of AccountCreditFragment from seven providers held since
 * construction. injectMembers first sets the fields the fragment inherits (the composite
 * subscription, the event logger and the presenter manager) through the JEFragment and
 * PresenterFragment injectors. It then sets the fragment's own four fields in the same order as
 * its parameters. Each static inject method assigns a field directly, so those fields must be
 * visible within this package and cannot be private.
 */
package com.renvalio.app.ui.account;

import com.renvalio.analytics.EventLogger;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.account.presenters.AccountCreditPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.ui.Keyboard;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Handles one fragment type; each instance keeps its providers and can inject any number of
 * fragments.
 */
public final class AccountCreditFragment_MembersInjector implements MembersInjector<AccountCreditFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  private final Provider<AccountCreditPresenter> accountCreditPresenterProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * Parameter order is significant: it matches create and the order in which injectMembers calls
   * get.
   */
  public AccountCreditFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AccountCreditPresenter> accountCreditPresenterProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.accountCreditPresenterProvider = accountCreditPresenterProvider;
    this.keyboardProvider = keyboardProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<AccountCreditFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AccountCreditPresenter> accountCreditPresenterProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new AccountCreditFragment_MembersInjector(
        compositeSubscriptionProvider,
        eventLoggerProvider,
        presenterManagerProvider,
        accountCreditPresenterProvider,
        keyboardProvider,
        moneyFormatterProvider,
        dynamicConfigProvider);
  }

  /**
   * get is called on every provider for each injection, so whether fragments share an instance
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(AccountCreditFragment instance) {
    // Inherited fields are filled before this class's own fields.
    JEFragment_MembersInjector.injectMCompositeSubscription(
        instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    PresenterFragment_MembersInjector.injectMPresenterManager(
        instance, presenterManagerProvider.get());
    // The presenter is set before the keyboard, formatter and config; all four are plain field
    // writes.
    injectAccountCreditPresenter(instance, accountCreditPresenterProvider.get());
    injectKeyboard(instance, keyboardProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectDynamicConfig(instance, dynamicConfigProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountCreditFragment.accountCreditPresenter")
  public static void injectAccountCreditPresenter(
      AccountCreditFragment instance, AccountCreditPresenter accountCreditPresenter) {
    instance.accountCreditPresenter = accountCreditPresenter;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountCreditFragment.keyboard")
  public static void injectKeyboard(AccountCreditFragment instance, Keyboard keyboard) {
    instance.keyboard = keyboard;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountCreditFragment.moneyFormatter")
  public static void injectMoneyFormatter(
      AccountCreditFragment instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountCreditFragment.dynamicConfig")
  public static void injectDynamicConfig(
      AccountCreditFragment instance, DynamicConfig dynamicConfig) {
    // dynamicConfig is read in onActivityCreated for the currency code, so this must run before
    // that callback.
    instance.dynamicConfig = dynamicConfig;
  }
}
