/*
 * Creates AccountAuthenticator objects for Dagger by fetching the Application from its provider on
 * every get() and passing it to the constructor.
 */
package com.renvalio.authorization.ui.platform;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAuthenticator_Factory implements Factory<AccountAuthenticator> {
  private final Provider<Application> applicationProvider;

  public AccountAuthenticator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountAuthenticator get() {
    return newInstance(applicationProvider.get());
  }

  public static AccountAuthenticator_Factory create(Provider<Application> applicationProvider) {
    return new AccountAuthenticator_Factory(applicationProvider);
  }

  /**
   * This static path skips the provider, so a caller that already holds an Application can build
   * the authenticator directly.
   */
  public static AccountAuthenticator newInstance(Application application) {
    return new AccountAuthenticator(application);
  }
}
