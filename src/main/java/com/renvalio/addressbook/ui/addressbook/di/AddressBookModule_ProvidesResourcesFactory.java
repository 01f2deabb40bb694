/*
 * Provides Android Resources by passing the Application from applicationProvider to
 * AddressBookModule.INSTANCE.providesResources. The module is called anew on each get().
 */
package com.renvalio.addressbook.ui.addressbook.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public AddressBookModule_ProvidesResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return providesResources(applicationProvider.get());
  }

  public static AddressBookModule_ProvidesResourcesFactory create(
      Provider<Application> applicationProvider) {
    return new AddressBookModule_ProvidesResourcesFactory(applicationProvider);
  }

  public static Resources providesResources(Application application) {
    // If the module returns null, checkNotNull throws here. ValidatedAddressMapper and any other
    // consumer are therefore never built with null Resources.
    return Preconditions.checkNotNull(AddressBookModule.INSTANCE.providesResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
