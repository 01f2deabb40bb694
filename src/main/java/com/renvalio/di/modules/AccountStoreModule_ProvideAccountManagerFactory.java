/*
 * Supplies the platform AccountManager by passing the Application from its provider to
 * AccountStoreModule.INSTANCE.provideAccountManager, and turns a null result into a
 * NullPointerException.
 */
package com.renvalio.di.modules;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Application> applicationProvider;

  /**
   * Keeps the provider unresolved, so the Application is fetched again on each get().
   */
  public AccountStoreModule_ProvideAccountManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(applicationProvider.get());
  }

  public static AccountStoreModule_ProvideAccountManagerFactory create(Provider<Application> applicationProvider) {
    return new AccountStoreModule_ProvideAccountManagerFactory(applicationProvider);
  }

  /**
   * Proxies {@link AccountStoreModule#provideAccountManager(Application)}.
   */
  public static AccountManager provideAccountManager(Application application) {
    // checkNotNull returns a non-null value unchanged and otherwise throws a NullPointerException
    // carrying the given message.
    return Preconditions.checkNotNull(
        AccountStoreModule.INSTANCE.provideAccountManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
