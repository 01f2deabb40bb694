/*
 * Keeps one Provider for the Picasso instance and one for the view model factory, and fetches both
 * with get() only when injectMembers runs, Picasso first. Each value goes to a static setter that
 * assigns one field of the fragment directly, so those fields must be reachable from this package.
 */
package com.renvalio.home.valrenia.view;

import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Wires an already existing ValreNiaDialogFragment by writing its fields, instead of constructing
 * it.
 */
public final class ValreNiaDialogFragment_MembersInjector implements MembersInjector<ValreNiaDialogFragment> {
  /**
   * Each injectMembers call runs get() on both providers again.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ValreNiaViewModelFactory> valreNiaViewModelFactoryProvider;

  public ValreNiaDialogFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<ValreNiaViewModelFactory> valreNiaViewModelFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.valreNiaViewModelFactoryProvider = valreNiaViewModelFactoryProvider;
  }

  public static MembersInjector<ValreNiaDialogFragment> create(Provider<Picasso> picassoProvider,
      Provider<ValreNiaViewModelFactory> valreNiaViewModelFactoryProvider) {
    return new ValreNiaDialogFragment_MembersInjector(picassoProvider, valreNiaViewModelFactoryProvider);
  }

  /**
   * Overwrites both fields on every call. If the Picasso provider throws, the factory field is
   * left as it was.
   */
  @Override
  public void injectMembers(ValreNiaDialogFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectValreNiaViewModelFactory(instance, valreNiaViewModelFactoryProvider.get());
  }

  /**
   * No null check, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.renvalio.home.valrenia.view.ValreNiaDialogFragment.picasso")
  public static void injectPicasso(ValreNiaDialogFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("com.renvalio.home.valrenia.view.ValreNiaDialogFragment.valreNiaViewModelFactory")
  public static void injectValreNiaViewModelFactory(ValreNiaDialogFragment instance,
      ValreNiaViewModelFactory valreNiaViewModelFactory) {
    instance.valreNiaViewModelFactory = valreNiaViewModelFactory;
  }
}
