/*
 * Fills the injectable fields of an existing NativeCheckoutFragment: the checkout view, four
 * dialog and activity-result delegates, the presenter, the view model and the crash logger. Each
 * dependency is held as a Provider. injectMembers resolves them one at a time and writes each into
 * the fragment through a matching static inject method. The static methods assign the fragment's
 * fields directly, so those fields must stay visible to this package and non-final. They can also
 * be called alone to set a single field, for example from a test. Nothing is injected until
 * injectMembers is called on an instance that already exists.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment;

import com.renvalio.checkout.ui.activityresultdelegates.AddressBookActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutPresenter;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutView;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no per-fragment state, so one injector can fill any number of fragments. Each call draws
 * new values from the Providers.
 */
public final class NativeCheckoutFragment_MembersInjector implements MembersInjector<NativeCheckoutFragment> {
  /**
   * Resolved into NativeCheckoutFragment.view, the first field injectMembers writes.
   */
  private final Provider<NativeCheckoutView> viewProvider;

  private final Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider;

  private final Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider;

  private final Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider;

  private final Provider<AddressBookActivityResultDelegate> addressBookActivityResultDelegateProvider;

  private final Provider<NativeCheckoutPresenter> presenterProvider;

  /**
   * Resolved into nativeCheckoutViewModel. Whether repeated injections share one view model
   * depends entirely on this Provider.
   */
  private final Provider<NativeCheckoutViewModel> nativeCheckoutViewModelProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Only stores the eight Providers; they are not resolved or null-checked until injectMembers
   * runs.
   */
  public NativeCheckoutFragment_MembersInjector(Provider<NativeCheckoutView> viewProvider,
      Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider,
      Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider,
      Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider,
      Provider<AddressBookActivityResultDelegate> addressBookActivityResultDelegateProvider,
      Provider<NativeCheckoutPresenter> presenterProvider,
      Provider<NativeCheckoutViewModel> nativeCheckoutViewModelProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.viewProvider = viewProvider;
    this.dialogCallbackDelegateProvider = dialogCallbackDelegateProvider;
    this.loginActivityResultDelegateProvider = loginActivityResultDelegateProvider;
    this.googlePayActivityResultDelegateProvider = googlePayActivityResultDelegateProvider;
    this.addressBookActivityResultDelegateProvider = addressBookActivityResultDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.nativeCheckoutViewModelProvider = nativeCheckoutViewModelProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface.
   * Argument order must match the constructor's.
   */
  public static MembersInjector<NativeCheckoutFragment> create(
      Provider<NativeCheckoutView> viewProvider,
      Provider<RenvaLioDialogCallbackDelegate> dialogCallbackDelegateProvider,
      Provider<LoginActivityResultDelegate> loginActivityResultDelegateProvider,
      Provider<GooglePayActivityResultDelegate> googlePayActivityResultDelegateProvider,
      Provider<AddressBookActivityResultDelegate> addressBookActivityResultDelegateProvider,
      Provider<NativeCheckoutPresenter> presenterProvider,
      Provider<NativeCheckoutViewModel> nativeCheckoutViewModelProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new NativeCheckoutFragment_MembersInjector(viewProvider, dialogCallbackDelegateProvider, loginActivityResultDelegateProvider, googlePayActivityResultDelegateProvider, addressBookActivityResultDelegateProvider, presenterProvider, nativeCheckoutViewModelProvider, crashLoggerProvider);
  }

  /**
   * Order is fixed: view, dialog delegate, the login, Google Pay and address book result
   * delegates, presenter, view model, then crash logger. If a Provider throws partway through, the
   * fields written before it keep their new values and the later fields are left untouched. No
   * value is null-checked, so a Provider returning null leaves that field null.
   */
  @Override
  public void injectMembers(NativeCheckoutFragment instance) {
    injectView(instance, viewProvider.get());
    injectDialogCallbackDelegate(instance, dialogCallbackDelegateProvider.get());
    injectLoginActivityResultDelegate(instance, loginActivityResultDelegateProvider.get());
    injectGooglePayActivityResultDelegate(instance, googlePayActivityResultDelegateProvider.get());
    injectAddressBookResultDelegate(instance, addressBookActivityResultDelegateProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNativeCheckoutViewModel(instance, nativeCheckoutViewModelProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
  }

  /**
   * The annotation names the exact field written, letting tooling match this method to
   * NativeCheckoutFragment.view even though the method names only the type's simple name.
   */
  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.view")
  public static void injectView(NativeCheckoutFragment instance, NativeCheckoutView view) {
    instance.view = view;
  }

  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.dialogCallbackDelegate")
  public static void injectDialogCallbackDelegate(NativeCheckoutFragment instance,
      RenvaLioDialogCallbackDelegate dialogCallbackDelegate) {
    instance.dialogCallbackDelegate = dialogCallbackDelegate;
  }

  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.loginActivityResultDelegate")
  public static void injectLoginActivityResultDelegate(NativeCheckoutFragment instance,
      LoginActivityResultDelegate loginActivityResultDelegate) {
    instance.loginActivityResultDelegate = loginActivityResultDelegate;
  }

  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.googlePayActivityResultDelegate")
  public static void injectGooglePayActivityResultDelegate(NativeCheckoutFragment instance,
      GooglePayActivityResultDelegate googlePayActivityResultDelegate) {
    instance.googlePayActivityResultDelegate = googlePayActivityResultDelegate;
  }

  /**
   * The method and field are named addressBookResultDelegate while the Provider is
   * addressBookActivityResultDelegateProvider. The annotation ties this method to the field name,
   * so renaming the field means updating this string too.
   */
  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.addressBookResultDelegate")
  public static void injectAddressBookResultDelegate(NativeCheckoutFragment instance,
      AddressBookActivityResultDelegate addressBookResultDelegate) {
    instance.addressBookResultDelegate = addressBookResultDelegate;
  }

  /**
   * Writes the presenter after the view and all delegates, so by the time injectMembers returns,
   * every field is set.
   */
  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.presenter")
  public static void injectPresenter(NativeCheckoutFragment instance,
      NativeCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.nativeCheckoutViewModel")
  public static void injectNativeCheckoutViewModel(NativeCheckoutFragment instance,
      NativeCheckoutViewModel nativeCheckoutViewModel) {
    instance.nativeCheckoutViewModel = nativeCheckoutViewModel;
  }

  /**
   * Last field written by injectMembers. Assigning it here does not log anything by itself.
   */
  @InjectedFieldSignature("com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment.crashLogger")
  public static void injectCrashLogger(NativeCheckoutFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }
}
