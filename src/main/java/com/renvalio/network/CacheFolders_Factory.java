/*
 * Builds CacheFolders from the Application: each get() call obtains the Application from the
 * stored provider and passes it to newInstance, which returns a new CacheFolders.
 */
package com.renvalio.network;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFolders_Factory implements Factory<CacheFolders> {
  private final Provider<Application> applicationProvider;

  public CacheFolders_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CacheFolders_Factory create(Provider<Application> applicationProvider) {
    return new CacheFolders_Factory(applicationProvider);
  }

  public static CacheFolders newInstance(Application application) {
    return new CacheFolders(application);
  }

  @Override
  public CacheFolders get() {
    return newInstance(applicationProvider.get());
  }
}
