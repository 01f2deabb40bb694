/*
 * Fills the six injected fields of a ResetPasswordFragment that already exists. The injector holds
 * one provider per field. injectMembers pulls one value from each provider and assigns it through
 * the matching static inject method, which writes straight into the fragment's field. These
 * methods write the fields directly from another class in the same package, so the fields cannot
 * be private. The static methods also let other code set a single field without building the whole
 * injector.
 */
package com.renvalio.authorization.ui.fragments.resetpassword;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetBundleValidator;
import com.renvalio.authorization.ui.passwordvalidation.PasswordMessageProvider;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidator;
import com.renvalio.smartlock.SmartLock;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<PasswordMessageProvider> passwordMessageProviderProvider;

  private final Provider<SmartLock> smartLockProvider;

  private final Provider<RenvaLioPreferences> prefsProvider;

  private final Provider<ResetBundleValidator> resetBundleValidatorProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public ResetPasswordFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<PasswordMessageProvider> passwordMessageProviderProvider,
      Provider<SmartLock> smartLockProvider,
      Provider<RenvaLioPreferences> prefsProvider,
      Provider<ResetBundleValidator> resetBundleValidatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.passwordMessageProviderProvider = passwordMessageProviderProvider;
    this.smartLockProvider = smartLockProvider;
    this.prefsProvider = prefsProvider;
    this.resetBundleValidatorProvider = resetBundleValidatorProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Each line asks its provider again, so injecting the same fragment twice replaces every field
    // with whatever the providers return the second time. If a provider throws, the fields set
    // before it keep their new values and the later ones stay unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPasswordValidator(instance, passwordValidatorProvider.get());
    injectPasswordMessageProvider(instance, passwordMessageProviderProvider.get());
    injectSmartLock(instance, smartLockProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectResetBundleValidator(instance, resetBundleValidatorProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<PasswordMessageProvider> passwordMessageProviderProvider,
      Provider<SmartLock> smartLockProvider,
      Provider<RenvaLioPreferences> prefsProvider,
      Provider<ResetBundleValidator> resetBundleValidatorProvider) {
    return new ResetPasswordFragment_MembersInjector(viewModelFactoryProvider, passwordValidatorProvider, passwordMessageProviderProvider, smartLockProvider, prefsProvider, resetBundleValidatorProvider);
  }

  /**
   * The annotation records the full name of the field this method writes. The method is a plain
   * assignment with no null check, so passing null leaves the field null.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.viewModelFactory")
  public static void injectViewModelFactory(ResetPasswordFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.passwordValidator")
  public static void injectPasswordValidator(ResetPasswordFragment instance,
      PasswordValidator passwordValidator) {
    instance.passwordValidator = passwordValidator;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.passwordMessageProvider")
  public static void injectPasswordMessageProvider(ResetPasswordFragment instance,
      PasswordMessageProvider passwordMessageProvider) {
    instance.passwordMessageProvider = passwordMessageProvider;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.smartLock")
  public static void injectSmartLock(ResetPasswordFragment instance, SmartLock smartLock) {
    instance.smartLock = smartLock;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.prefs")
  public static void injectPrefs(ResetPasswordFragment instance, RenvaLioPreferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * Like the other inject methods, this overwrites any value already in the field.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment.resetBundleValidator")
  public static void injectResetBundleValidator(ResetPasswordFragment instance,
      ResetBundleValidator resetBundleValidator) {
    instance.resetBundleValidator = resetBundleValidator;
  }
}
