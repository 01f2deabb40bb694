/*
 * Fills five fields of an AccountCreditFragment by taking one object from each of five Providers
 * and assigning it straight to the matching field. The Providers are captured once, through the
 * constructor or the static create, and are consulted again on every injectMembers call.
 * injectMembers calls get() on each Provider in a fixed order and hands each result to a static
 * setter for that one field. The setters can also be called alone to set a single field without
 * building an injector, and they store whatever they are given, null included.
 */
package com.renvalio.account.accountcredit;

import com.renvalio.account.tracking.AccountCreditTracker;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountCreditFragment_MembersInjector
    implements MembersInjector<AccountCreditFragment> {
  /**
   * Providers are kept rather than resolved objects, so each injectMembers call asks them again;
   * whether that yields a fresh or shared object is up to each Provider.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<AccountCreditTracker> accountCreditTrackerProvider;

  public AccountCreditFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AccountCreditTracker> accountCreditTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.keyboardProvider = keyboardProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.accountCreditTrackerProvider = accountCreditTrackerProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same five Providers in the same
   * order; the arguments must line up by position, since each slot has its own type.
   */
  public static MembersInjector<AccountCreditFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<AccountCreditTracker> accountCreditTrackerProvider) {
    return new AccountCreditFragment_MembersInjector(
        viewModelFactoryProvider, keyboardProvider, moneyFormatterProvider, dynamicConfigProvider, accountCreditTrackerProvider);
  }

  /**
   * Fields are set in this order: view model factory, keyboard, money formatter, dynamic config,
   * tracker. If one get() throws, the fields before it stay set and the ones after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(AccountCreditFragment instance) {
    // Each Provider is asked at this point, so a Provider that builds a new object per get() gives
    // this fragment its own instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKeyboard(instance, keyboardProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectDynamicConfig(instance, dynamicConfigProvider.get());
    injectAccountCreditTracker(instance, accountCreditTrackerProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name; the setter writes the
   * field directly, so that field must stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.renvalio.account.accountcredit.AccountCreditFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountCreditFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.account.accountcredit.AccountCreditFragment.keyboard")
  public static void injectKeyboard(AccountCreditFragment instance, Keyboard keyboard) {
    instance.keyboard = keyboard;
  }

  @InjectedFieldSignature("com.renvalio.account.accountcredit.AccountCreditFragment.moneyFormatter")
  public static void injectMoneyFormatter(AccountCreditFragment instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.account.accountcredit.AccountCreditFragment.dynamicConfig")
  public static void injectDynamicConfig(AccountCreditFragment instance,
      DynamicConfig dynamicConfig) {
    instance.dynamicConfig = dynamicConfig;
  }

  /**
   * Like the other setters, this overwrites any value already in the field and does no check on
   * the argument.
   */
  @InjectedFieldSignature("com.renvalio.account.accountcredit.AccountCreditFragment.accountCreditTracker")
  public static void injectAccountCreditTracker(AccountCreditFragment instance,
      AccountCreditTracker accountCreditTracker) {
    instance.accountCreditTracker = accountCreditTracker;
  }
}
