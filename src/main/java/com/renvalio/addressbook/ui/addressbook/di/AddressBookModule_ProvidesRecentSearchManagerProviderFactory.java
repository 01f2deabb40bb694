/*
 * Provides a RecentSearchManagerProvider by calling
 * AddressBookModule.INSTANCE.providesRecentSearchManagerProvider with the Application taken from
 * applicationProvider. Each get() calls the module again. In DaggerAddressBookComponent this
 * factory is used without a caching wrapper, so consumers share an instance only if the module
 * returns the same one.
 */
package com.renvalio.addressbook.ui.addressbook.di;

import android.app.Application;

import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvidesRecentSearchManagerProviderFactory implements Factory<RecentSearchManagerProvider> {
  private final Provider<Application> applicationProvider;

  public AddressBookModule_ProvidesRecentSearchManagerProviderFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecentSearchManagerProvider get() {
    return providesRecentSearchManagerProvider(applicationProvider.get());
  }

  public static AddressBookModule_ProvidesRecentSearchManagerProviderFactory create(
      Provider<Application> applicationProvider) {
    return new AddressBookModule_ProvidesRecentSearchManagerProviderFactory(applicationProvider);
  }

  public static RecentSearchManagerProvider providesRecentSearchManagerProvider(
      Application application) {
    // The null check turns a null module result into an exception at provision time, rather than a
    // failure later at first use.
    return Preconditions.checkNotNull(AddressBookModule.INSTANCE.providesRecentSearchManagerProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
