/*
 * Fills the injectable fields of a ChangePasswordFragment that was created elsewhere. The
 * constructor or create stores five providers, and injectMembers pulls one value from each and
 * passes it to a static setter that assigns the matching non-private field. The static setters can
 * also be called on their own, which lets a component fill the same fields with values it builds
 * itself without going through injectMembers.
 */
package com.renvalio.account.changepassword;

import com.renvalio.account.changepassword.validation.PasswordValidator;
import com.renvalio.account.tracking.ChangePasswordTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.utilities.ui.Keyboard;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call obtains its dependencies at
   * the time it runs.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PasswordValidator> validatorProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<ChangePasswordTracker> changePasswordTrackerProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidator> validatorProvider, Provider<Keyboard> keyboardProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.validatorProvider = validatorProvider;
    this.keyboardProvider = keyboardProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.changePasswordTrackerProvider = changePasswordTrackerProvider;
  }

  /**
   * Same as the constructor, but the caller gets the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidator> validatorProvider, Provider<Keyboard> keyboardProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<ChangePasswordTracker> changePasswordTrackerProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelFactoryProvider, validatorProvider, keyboardProvider, countryCodeProvider, changePasswordTrackerProvider);
  }

  /**
   * Fields are set in a fixed order, each from a fresh get call; the fragment must not read them
   * before this returns, and a provider that throws leaves the earlier fields already assigned.
   */
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectValidator(instance, validatorProvider.get());
    injectKeyboard(instance, keyboardProvider.get());
    injectCountryCode(instance, countryCodeProvider.get());
    injectChangePasswordTracker(instance, changePasswordTrackerProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field each setter writes, tying the setter
   * to that field of ChangePasswordFragment.
   */
  @InjectedFieldSignature("com.renvalio.account.changepassword.ChangePasswordFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangePasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.account.changepassword.ChangePasswordFragment.validator")
  public static void injectValidator(ChangePasswordFragment instance,
      PasswordValidator validator) {
    instance.validator = validator;
  }

  @InjectedFieldSignature("com.renvalio.account.changepassword.ChangePasswordFragment.keyboard")
  public static void injectKeyboard(ChangePasswordFragment instance, Keyboard keyboard) {
    instance.keyboard = keyboard;
  }

  /**
   * The country code is stored as a plain field value, so the fragment keeps the value that was
   * current when injection ran.
   */
  @InjectedFieldSignature("com.renvalio.account.changepassword.ChangePasswordFragment.countryCode")
  public static void injectCountryCode(ChangePasswordFragment instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }

  @InjectedFieldSignature("com.renvalio.account.changepassword.ChangePasswordFragment.changePasswordTracker")
  public static void injectChangePasswordTracker(ChangePasswordFragment instance,
      ChangePasswordTracker changePasswordTracker) {
    instance.changePasswordTracker = changePasswordTracker;
  }
}
