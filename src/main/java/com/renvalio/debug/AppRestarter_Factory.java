/*
 * Builds AppRestarter instances from an Application; get() asks the provider for the Application
 * on every call and passes it to the constructor, so any caching comes from whatever wraps this
 * factory.
 */
package com.renvalio.debug;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRestarter_Factory implements Factory<AppRestarter> {
  private final Provider<Application> applicationProvider;

  public AppRestarter_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppRestarter get() {
    return newInstance(applicationProvider.get());
  }

  public static AppRestarter_Factory create(Provider<Application> applicationProvider) {
    return new AppRestarter_Factory(applicationProvider);
  }

  /**
   * Static entry point that callers holding an Application can use directly, without going through
   * a Provider.
   */
  public static AppRestarter newInstance(Application application) {
    return new AppRestarter(application);
  }
}
