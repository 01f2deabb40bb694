/*
 * Sets the four injected fields of an existing LoginFragment. injectMembers resolves the view
 * model factory, email autocomplete handler, Play Services checker and deep link host providers,
 * then writes each result through its own static inject method. The InjectedFieldSignature
 * annotations name the target fields, which are assigned directly and so must be visible from this
 * package. The static create method returns a new injector typed as the MembersInjector interface.
 */
package com.renvalio.authorization.ui.fragments.login;

import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler;
import com.renvalio.authorization.ui.common.DeepLinkHost;
import com.renvalio.smartlock.PlayServicesChecker;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider;

  private final Provider<PlayServicesChecker> playServicesCheckerProvider;

  private final Provider<DeepLinkHost> deepLinkHostProvider;

  /**
   * Storing the providers resolves nothing; resolution waits for injectMembers.
   */
  public LoginFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<PlayServicesChecker> playServicesCheckerProvider,
      Provider<DeepLinkHost> deepLinkHostProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.autoCompleteEmailHandlerProvider = autoCompleteEmailHandlerProvider;
    this.playServicesCheckerProvider = playServicesCheckerProvider;
    this.deepLinkHostProvider = deepLinkHostProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The fields are set in this order, and each provider is resolved right before its assignment.
    // Repeating the call on the same fragment resolves everything again and overwrites all four
    // fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandlerProvider.get());
    injectPlayServicesChecker(instance, playServicesCheckerProvider.get());
    injectDeepLinkHost(instance, deepLinkHostProvider.get());
  }

  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<PlayServicesChecker> playServicesCheckerProvider,
      Provider<DeepLinkHost> deepLinkHostProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, autoCompleteEmailHandlerProvider, playServicesCheckerProvider, deepLinkHostProvider);
  }

  /**
   * This method can be used on its own to set just this field. Like the other static setters, it
   * writes the value as given, null included.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.login.LoginFragment.viewModelFactory")
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.login.LoginFragment.autoCompleteEmailHandler")
  public static void injectAutoCompleteEmailHandler(LoginFragment instance,
      AutoCompleteEmailHandler autoCompleteEmailHandler) {
    instance.autoCompleteEmailHandler = autoCompleteEmailHandler;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.login.LoginFragment.playServicesChecker")
  public static void injectPlayServicesChecker(LoginFragment instance,
      PlayServicesChecker playServicesChecker) {
    instance.playServicesChecker = playServicesChecker;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.login.LoginFragment.deepLinkHost")
  public static void injectDeepLinkHost(LoginFragment instance, DeepLinkHost deepLinkHost) {
    // The deep link host is written last, so by the time injectMembers returns, all four fields
    // hold the values resolved in that call.
    instance.deepLinkHost = deepLinkHost;
  }
}
