/*
 * Sets the viewModelFactory field on a LocationSearchSuggestionsFragment that already exists,
 * following Dagger's MembersInjector contract. create wraps a provider, injectMembers takes one
 * factory from it on each call, and the static injectViewModelFactory does the plain field
 * assignment, so other code can set the field without a provider.
 */
package com.renvalio.location.ui.locationsearch;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationSearchSuggestionsFragment_MembersInjector implements MembersInjector<LocationSearchSuggestionsFragment> {
  private final Provider<LocationSearchViewModelFactory> viewModelFactoryProvider;

  public LocationSearchSuggestionsFragment_MembersInjector(
      Provider<LocationSearchViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationSearchSuggestionsFragment> create(
      Provider<LocationSearchViewModelFactory> viewModelFactoryProvider) {
    return new LocationSearchSuggestionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationSearchSuggestionsFragment instance) {
    // get() runs again on every injection, so whether two fragments share one factory depends on
    // the provider's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.location.ui.locationsearch.LocationSearchSuggestionsFragment.viewModelFactory")
  public static void injectViewModelFactory(LocationSearchSuggestionsFragment instance,
      LocationSearchViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
