/*
 * Turns AddressModule's providesResources into a Factory. get resolves the Application, asks the
 * module INSTANCE for its Resources, and throws NullPointerException if the module returns null.
 */
package com.renvalio.addressbook.ui.address.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public AddressModule_ProvidesResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // Resources is looked up from the Application on each get; the hints, screen state and input
    // validator factories all take a Resources of this type.
    return providesResources(applicationProvider.get());
  }

  public static AddressModule_ProvidesResourcesFactory create(
      Provider<Application> applicationProvider) {
    return new AddressModule_ProvidesResourcesFactory(applicationProvider);
  }

  public static Resources providesResources(Application application) {
    return Preconditions.checkNotNull(AddressModule.INSTANCE.providesResources(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
