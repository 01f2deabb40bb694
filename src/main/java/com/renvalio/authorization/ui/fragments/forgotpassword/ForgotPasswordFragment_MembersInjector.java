/*
 * Fills the injected fields of a ForgotPasswordFragment that already exists, rather than building
 * one. injectMembers resolves five providers and assigns each result through a static inject
 * method, one field per method. The InjectedFieldSignature annotations name the fragment field
 * each method writes. Because those fields are assigned directly, they must be reachable from this
 * package. The static create method wraps the providers in a new injector.
 */
package com.renvalio.authorization.ui.fragments.forgotpassword;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler;
import com.renvalio.smartlock.SmartLock;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartLock> smartLockProvider;

  private final Provider<RenvaLioPreferences> prefsProvider;

  private final Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider;

  private final Provider<ForgotPasswordValidationRules> forgotPasswordValidationRulesProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<RenvaLioPreferences> prefsProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<ForgotPasswordValidationRules> forgotPasswordValidationRulesProvider) {
    // Only the providers are kept; no dependency is resolved until injectMembers runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.smartLockProvider = smartLockProvider;
    this.prefsProvider = prefsProvider;
    this.autoCompleteEmailHandlerProvider = autoCompleteEmailHandlerProvider;
    this.forgotPasswordValidationRulesProvider = forgotPasswordValidationRulesProvider;
  }

  /**
   * Calling this again on the same fragment resolves every provider anew and overwrites all five
   * fields.
   */
  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The assignments run in this fixed order, and each provider is resolved just before its field
    // is set. A null instance fails with a NullPointerException at this first assignment, after
    // viewModelFactoryProvider has already been resolved.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSmartLock(instance, smartLockProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandlerProvider.get());
    injectForgotPasswordValidationRules(instance, forgotPasswordValidationRulesProvider.get());
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<SmartLock> smartLockProvider, Provider<RenvaLioPreferences> prefsProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<ForgotPasswordValidationRules> forgotPasswordValidationRulesProvider) {
    // The return type is the MembersInjector interface, so callers depend only on injectMembers
    // and not on this class.
    return new ForgotPasswordFragment_MembersInjector(viewModelFactoryProvider, smartLockProvider, prefsProvider, autoCompleteEmailHandlerProvider, forgotPasswordValidationRulesProvider);
  }

  /**
   * Each static inject method writes exactly one field and can be called on its own, leaving the
   * fragment's other fields as they were.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment.viewModelFactory")
  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a plain field write with no null check, so a null argument leaves the fragment field
    // null.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment.smartLock")
  public static void injectSmartLock(ForgotPasswordFragment instance, SmartLock smartLock) {
    instance.smartLock = smartLock;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment.prefs")
  public static void injectPrefs(ForgotPasswordFragment instance, RenvaLioPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment.autoCompleteEmailHandler")
  public static void injectAutoCompleteEmailHandler(ForgotPasswordFragment instance,
      AutoCompleteEmailHandler autoCompleteEmailHandler) {
    instance.autoCompleteEmailHandler = autoCompleteEmailHandler;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment.forgotPasswordValidationRules")
  public static void injectForgotPasswordValidationRules(ForgotPasswordFragment instance,
      ForgotPasswordValidationRules forgotPasswordValidationRules) {
    instance.forgotPasswordValidationRules = forgotPasswordValidationRules;
  }
}
