/*
 * Sets the viewModelFactory and deepLinkHost fields of a GuestRegistrationFragment that already
 * exists. injectMembers asks each stored provider for one value and writes it through the matching
 * static method. The static methods write the fields directly, so those fields must be visible
 * within the package.
 */
package com.renvalio.authorization.ui.guest.fragment;

import com.renvalio.authorization.ui.common.DeepLinkHost;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuestRegistrationFragment_MembersInjector implements MembersInjector<GuestRegistrationFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DeepLinkHost> deepLinkHostProvider;

  public GuestRegistrationFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeepLinkHost> deepLinkHostProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deepLinkHostProvider = deepLinkHostProvider;
  }

  @Override
  public void injectMembers(GuestRegistrationFragment instance) {
    // The view model factory is set before the deep link host. If the host provider throws, the
    // fragment keeps the new view model factory and its old host value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeepLinkHost(instance, deepLinkHostProvider.get());
  }

  public static MembersInjector<GuestRegistrationFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DeepLinkHost> deepLinkHostProvider) {
    return new GuestRegistrationFragment_MembersInjector(viewModelFactoryProvider, deepLinkHostProvider);
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragment.viewModelFactory")
  public static void injectViewModelFactory(GuestRegistrationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A plain assignment with no check, so a null from the caller is stored as is.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragment.deepLinkHost")
  public static void injectDeepLinkHost(GuestRegistrationFragment instance,
      DeepLinkHost deepLinkHost) {
    instance.deepLinkHost = deepLinkHost;
  }
}
