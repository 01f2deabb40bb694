/*
 * Sets the viewModelFactory field on a SocialButtonsFragment that was created elsewhere.
 * injectMembers obtains a ViewModelFactory from the stored provider and assigns it through
 * injectViewModelFactory. The field stays unset until injectMembers runs, so injection has to
 * happen before the fragment reads it.
 */
package com.renvalio.authorization.ui.social;

import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SocialButtonsFragment_MembersInjector implements MembersInjector<SocialButtonsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SocialButtonsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SocialButtonsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SocialButtonsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SocialButtonsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so other injection code can set the field with a value it already holds. The field
   * must be accessible from this package.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.social.SocialButtonsFragment.viewModelFactory")
  public static void injectViewModelFactory(SocialButtonsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
