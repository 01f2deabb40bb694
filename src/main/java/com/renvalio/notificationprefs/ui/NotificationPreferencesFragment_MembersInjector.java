/*
 * Sets the viewModelFactory field on NotificationPreferencesFragment. injectMembers takes a value
 * from its provider and passes it to the static injectViewModelFactory, which the component also
 * calls directly with its own cached factory. The field is written directly, so it cannot be
 * private.
 */
package com.renvalio.notificationprefs.ui;

import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationPreferencesFragment_MembersInjector
    implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NotificationPreferencesFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<NotificationPreferencesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NotificationPreferencesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.renvalio.notificationprefs.ui.NotificationPreferencesFragment.viewModelFactory")
  public static void injectViewModelFactory(
      NotificationPreferencesFragment instance, ViewModelFactory viewModelFactory) {
    // Overwrites any existing value, so injecting the same fragment twice replaces the earlier
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
