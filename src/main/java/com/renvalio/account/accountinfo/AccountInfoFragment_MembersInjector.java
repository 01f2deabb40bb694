/*
 * Fills eight fields of an AccountInfoFragment, covering view model creation, keyboard handling,
 * feature flags, the account store, three input validators and tracking. The eight Providers are
 * captured once, through the constructor or the static create, and stay fixed for the injector's
 * life. Each injectMembers call asks every Provider for an object and passes it to a static setter
 * that assigns one field directly. Those setters are public, so a caller can set a single field,
 * for example to substitute one validator, without running the whole injection. Nothing here
 * checks for null, so a Provider that returns null leaves that field null.
 */
package com.renvalio.account.accountinfo;

import com.renvalio.account.accountinfo.validation.EmailValidator;
import com.renvalio.account.accountinfo.validation.NameValidator;
import com.renvalio.account.accountinfo.validation.PhoneNumberValidator;
import com.renvalio.account.tracking.AccountInfoTracker;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector
    implements MembersInjector<AccountInfoFragment> {
  /**
   * Each field holds a Provider rather than an object, so repeated injections can receive
   * different instances if the Provider builds a new one per get().
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<NameValidator> nameValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<AccountInfoTracker> accountInfoTrackerProvider;

  /**
   * Parameter order matches the field order and the order used in injectMembers; swapping two
   * Providers of the same declared type would not be caught.
   */
  public AccountInfoFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<NameValidator> nameValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<AccountInfoTracker> accountInfoTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.keyboardProvider = keyboardProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.nameValidatorProvider = nameValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.accountInfoTrackerProvider = accountInfoTrackerProvider;
  }

  /**
   * Equivalent to the constructor with the same eight Providers in the same order; it returns the
   * MembersInjector interface type.
   */
  public static MembersInjector<AccountInfoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<NameValidator> nameValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<AccountInfoTracker> accountInfoTrackerProvider) {
    return new AccountInfoFragment_MembersInjector(
        viewModelFactoryProvider, keyboardProvider, featureFlagManagerProvider, accountStoreProvider, nameValidatorProvider, emailValidatorProvider, phoneNumberValidatorProvider, accountInfoTrackerProvider);
  }

  /**
   * Fields are assigned one by one in a fixed order, from viewModelFactory through
   * accountInfoTracker. The fragment is only fully populated once all eight calls return; if a
   * get() throws midway, the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(AccountInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKeyboard(instance, keyboardProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    // The three validators come from separate Providers, so each can be swapped or scoped
    // independently of the others.
    injectNameValidator(instance, nameValidatorProvider.get());
    injectEmailValidator(instance, emailValidatorProvider.get());
    injectPhoneNumberValidator(instance, phoneNumberValidatorProvider.get());
    injectAccountInfoTracker(instance, accountInfoTrackerProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified name; the assignment below needs
   * that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.keyboard")
  public static void injectKeyboard(AccountInfoFragment instance, Keyboard keyboard) {
    instance.keyboard = keyboard;
  }

  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.featureFlagManager")
  public static void injectFeatureFlagManager(AccountInfoFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  /**
   * The setter overwrites whatever store the fragment already held and keeps no reference to it
   * itself.
   */
  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.accountStore")
  public static void injectAccountStore(AccountInfoFragment instance, AccountStore accountStore) {
    instance.accountStore = accountStore;
  }

  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.nameValidator")
  public static void injectNameValidator(AccountInfoFragment instance,
      NameValidator nameValidator) {
    instance.nameValidator = nameValidator;
  }

  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.emailValidator")
  public static void injectEmailValidator(AccountInfoFragment instance,
      EmailValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }

  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.phoneNumberValidator")
  public static void injectPhoneNumberValidator(AccountInfoFragment instance,
      PhoneNumberValidator phoneNumberValidator) {
    instance.phoneNumberValidator = phoneNumberValidator;
  }

  /**
   * Last field set by injectMembers; once it returns, all eight fields hold the values just
   * supplied.
   */
  @InjectedFieldSignature("com.renvalio.account.accountinfo.AccountInfoFragment.accountInfoTracker")
  public static void injectAccountInfoTracker(AccountInfoFragment instance,
      AccountInfoTracker accountInfoTracker) {
    instance.accountInfoTracker = accountInfoTracker;
  }
}
